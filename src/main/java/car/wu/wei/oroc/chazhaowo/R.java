package car.wu.wei.oroc.chazhaowo;

public final class R {
    public static final class anim {
        public static final int introfadeout=0x7f040000;
        public static final int mainfadein=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int custom_toast_border=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int key_config_border=0x7f020002;
        public static final int key_config_border_active=0x7f020003;
        public static final int oneactivity=0x7f020004;
        public static final int pagejj=0x7f020005;
        public static final int splash1=0x7f020006;
        public static final int splash2=0x7f020007;
    }
    public static final class id {
        public static final int splash1=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int oneactivity=0x7f030001;
        public static final int splash1=0x7f030002;
        public static final int splash2=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f050002;
        public static final int hello=0x7f050001;
        public static final int swith_url=0x7f050000;
    }
}
