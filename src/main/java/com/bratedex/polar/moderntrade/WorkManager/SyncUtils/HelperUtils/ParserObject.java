/*
 * Holds an immutable image name and path; the constructor takes the name first, then the path.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils;

public class ParserObject {
    public static class ImageSync{
        public final String imagePath, imageName;

        public ImageSync(String imageName, String imagePath) {
            this.imagePath = imagePath;
            this.imageName = imageName;
        }
    }

}
