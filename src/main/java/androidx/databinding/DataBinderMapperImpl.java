package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding processor would generate it: it hands every
 * lookup to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bratedex.polar.moderntrade.DataBinderMapperImpl());
    }
}
