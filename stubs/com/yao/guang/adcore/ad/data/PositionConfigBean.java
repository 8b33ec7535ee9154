package com.yao.guang.adcore.ad.data;

/** Stand-in for the ad framework's position settings: the ad position id of one placement. */
public class PositionConfigBean {
    public static class PositionConfigItem {
        private String adId;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }
    }
}
