package ja.me.vu;

public final class R {

    public static final class drawable {
        public static int ic_launcher_background = 2131165349;
        public static int ic_launcher_foreground = 2131165350;
        public static int simge = 2131165435;

        private drawable() {
        }
    }

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034897;

        private color() {
        }
    }

    public static final class id {
        public static int adView = 2131230791;
        public static int anaekran = 2131230800;
        public static int container = 2131230865;
        public static int webview = 2131231250;
        public static int webviewSplash = 2131231251;
        public static int yenile = 2131231262;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int bildirimlinki = 2131427359;
        public static int gecis = 2131427381;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int admobbanner = 2131755035;
        public static int admobgecis = 2131755036;
        public static int admobid = 2131755037;
        public static int app_name = 2131755039;
        public static int baglantiyokkenurl = 2131755041;
        public static int bannerreklamackapa = 2131755042;
        public static int bildirimkanali = 2131755043;
        public static int billing_not_available = 2131755044;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755056;
        public static int donation_failed = 2131755076;
        public static int donation_successful = 2131755077;
        public static int error_billing_connection_failed = 2131755079;
        public static int gcm_defaultSenderId = 2131755088;
        public static int gecisekraniurl = 2131755089;
        public static int gecisreklamackapa = 2131755090;
        public static int google_api_key = 2131755091;
        public static int google_app_id = 2131755092;
        public static int google_crash_reporting_api_key = 2131755093;
        public static int google_storage_bucket = 2131755094;
        public static int hedefurl = 2131755095;
        public static int onesignal_app_id = 2131755220;
        public static int product_id_donate_10 = 2131755229;
        public static int product_id_donate_20 = 2131755230;
        public static int product_id_donate_30 = 2131755231;
        public static int project_id = 2131755232;
        public static int tamekran = 2131755247;
        public static int yakinlastirma = 2131755249;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_JPro = 2131820633;
        public static int Theme_JPro = 2131821117;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951618;

        private xml() {
        }
    }
}
