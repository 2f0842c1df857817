// Stand-in in stubs/ for com.SuperKotlin.pictureviewer.PictureConfig: what ImagePagerActivity shows
// (picture URLs, first position, whether "n/total" is shown), made with its Builder.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {
    ArrayList<String> list;
    int position;
    boolean showNumber;

    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> list) {
            config.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            config.showNumber = showNumber;
            return this;
        }

        // Saving pictures is not provided, so this has no effect.
        public Builder needDownload(boolean needDownload) {
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
