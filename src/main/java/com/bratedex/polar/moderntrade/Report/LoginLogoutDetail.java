package com.bratedex.polar.moderntrade.Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the login/logout report reply, shaped like a download table:
 * {"tbld_mdr_login_logout_info": {"data": [...]}}.
 */
public class LoginLogoutDetail {

    @SerializedName("tbld_mdr_login_logout_info")
    @Expose
    private TbldMdrLoginLogoutInfo tbldMdrLoginLogoutInfo;

    public TbldMdrLoginLogoutInfo getTbldMdrLoginLogoutInfo() {
        return tbldMdrLoginLogoutInfo;
    }

    public static class TbldMdrLoginLogoutInfo {
        @SerializedName("data")
        @Expose
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One login session of an MDR; the times are shown as sent.
     */
    public static class Data {
        @SerializedName("dbhouse_name")
        @Expose
        private String dbhouseName;
        @SerializedName("mdr_name")
        @Expose
        private String mdrName;
        @SerializedName("login_time")
        @Expose
        private String loginTime;
        @SerializedName("logout_time")
        @Expose
        private String logoutTime;

        public String getDbhouseName() {
            return dbhouseName;
        }

        public String getMdrName() {
            return mdrName;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getLogoutTime() {
            return logoutTime;
        }
    }
}
