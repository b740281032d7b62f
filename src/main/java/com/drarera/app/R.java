package com.drarera.app;

public final class R {

    private R() {
    }

    public final static class drawable {
        private drawable() {
        }

        public static int icon=2131165371;
    }

    public final static class string {
        private string() {
        }

        public static int app_name=2131623964;
        public static int dcloud_permission_write_external_storage_message=2131624185;
    }

    public final static class style {
        private style() {
        }

        public static int DCloudActivityTheme=2131689636;
        public static int DCloudTranslucentTheme=2131689639;
    }
}
