package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0x0;
        public static final int FontFamilyFont_android_fontStyle = 0x2;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x4;
        public static final int FontFamilyFont_android_fontWeight = 0x1;
        public static final int FontFamilyFont_android_ttcIndex = 0x3;
        public static final int FontFamilyFont_font = 0x5;
        public static final int FontFamilyFont_fontStyle = 0x6;
        public static final int FontFamilyFont_fontVariationSettings = 0x7;
        public static final int FontFamilyFont_fontWeight = 0x8;
        public static final int FontFamilyFont_ttcIndex = 0x9;
        public static final int FontFamily_fontProviderAuthority = 0x0;
        public static final int FontFamily_fontProviderCerts = 0x1;
        public static final int FontFamily_fontProviderFetchStrategy = 0x2;
        public static final int FontFamily_fontProviderFetchTimeout = 0x3;
        public static final int FontFamily_fontProviderPackage = 0x4;
        public static final int FontFamily_fontProviderQuery = 0x5;
        public static final int[] FontFamily =
                {0x7f030112, 0x7f030113, 0x7f030114, 0x7f030115, 0x7f030116, 0x7f030117};
        public static final int[] FontFamilyFont =
                {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570,
                        0x7f030110, 0x7f030118, 0x7f030119, 0x7f03011a, 0x7f0302b7};

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100121;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f100122;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100123;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f100124;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f100125;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1001ce;
        public static final int Widget_Compat_NotificationActionText = 0x7f1001cf;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0f007d;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 0x7f0b00c6;
        public static final int notification_action_tombstone = 0x7f0b00c7;
        public static final int notification_template_custom_big = 0x7f0b00c8;
        public static final int notification_template_icon_group = 0x7f0b00c9;
        public static final int notification_template_part_chronometer = 0x7f0b00ca;
        public static final int notification_template_part_time = 0x7f0b00cb;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f09000f;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 0x7f080021;
        public static final int action_divider = 0x7f080023;
        public static final int action_image = 0x7f080024;
        public static final int action_text = 0x7f08002a;
        public static final int actions = 0x7f08002c;
        public static final int async = 0x7f080038;
        public static final int blocking = 0x7f080046;
        public static final int chronometer = 0x7f080083;
        /** Assigned in a static initializer, so it is not a compile-time constant. */
        public static final int dataBinding;
        public static final int forever = 0x7f0800eb;
        public static final int icon = 0x7f0800fb;
        public static final int icon_group = 0x7f0800fc;
        public static final int info = 0x7f080131;
        public static final int italic = 0x7f080133;
        public static final int line1 = 0x7f080156;
        public static final int line3 = 0x7f080158;
        public static final int normal = 0x7f0801bf;
        public static final int notification_background = 0x7f0801c0;
        public static final int notification_main_column = 0x7f0801c1;
        public static final int notification_main_column_container = 0x7f0801c2;
        public static final int right_icon = 0x7f080244;
        public static final int right_side = 0x7f080245;
        public static final int text = 0x7f08029e;
        public static final int text2 = 0x7f0802a2;
        public static final int time = 0x7f080334;
        public static final int title = 0x7f080336;

        static {
            dataBinding = 0x7f08009b;
        }

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f0700f2;
        public static final int notification_bg = 0x7f0700f3;
        public static final int notification_bg_low = 0x7f0700f4;
        public static final int notification_bg_low_normal = 0x7f0700f5;
        public static final int notification_bg_low_pressed = 0x7f0700f6;
        public static final int notification_bg_normal = 0x7f0700f7;
        public static final int notification_bg_normal_pressed = 0x7f0700f8;
        public static final int notification_icon_background = 0x7f0700f9;
        public static final int notification_template_icon_bg = 0x7f0700fa;
        public static final int notification_template_icon_low_bg = 0x7f0700fb;
        public static final int notification_tile_bg = 0x7f0700fc;
        public static final int notify_panel_notification_icon_bg = 0x7f0700fd;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f06004e;
        public static final int compat_button_inset_vertical_material = 0x7f06004f;
        public static final int compat_button_padding_horizontal_material = 0x7f060050;
        public static final int compat_button_padding_vertical_material = 0x7f060051;
        public static final int compat_control_corner_material = 0x7f060052;
        public static final int notification_action_icon_size = 0x7f0600c3;
        public static final int notification_action_text_size = 0x7f0600c4;
        public static final int notification_big_circle_margin = 0x7f0600c5;
        public static final int notification_content_margin_start = 0x7f0600c6;
        public static final int notification_large_icon_height = 0x7f0600c7;
        public static final int notification_large_icon_width = 0x7f0600c8;
        public static final int notification_main_column_padding_top = 0x7f0600c9;
        public static final int notification_media_narrow_margin = 0x7f0600ca;
        public static final int notification_right_icon_size = 0x7f0600cb;
        public static final int notification_right_side_padding_top = 0x7f0600cc;
        public static final int notification_small_icon_background_padding = 0x7f0600cd;
        public static final int notification_small_icon_size_as_large = 0x7f0600ce;
        public static final int notification_subtext_size = 0x7f0600cf;
        public static final int notification_top_pad = 0x7f0600d0;
        public static final int notification_top_pad_large_text = 0x7f0600d1;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f05012f;
        public static final int notification_icon_bg_color = 0x7f050130;
        public static final int ripple_material_light = 0x7f05015f;
        public static final int secondary_text_default_material_light = 0x7f050168;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 0x7f030110;
        public static final int fontProviderAuthority = 0x7f030112;
        public static final int fontProviderCerts = 0x7f030113;
        public static final int fontProviderFetchStrategy = 0x7f030114;
        public static final int fontProviderFetchTimeout = 0x7f030115;
        public static final int fontProviderPackage = 0x7f030116;
        public static final int fontProviderQuery = 0x7f030117;
        public static final int fontStyle = 0x7f030118;
        public static final int fontWeight = 0x7f03011a;

        private attr() {
        }
    }
}
