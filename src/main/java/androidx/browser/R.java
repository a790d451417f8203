package androidx.browser;

public final class R {

    private R() {}

    public static final class color {

        public static final int browser_actions_bg_grey = 2131099693;
        public static final int browser_actions_divider_color = 2131099694;
        public static final int browser_actions_text_color = 2131099695;
        public static final int browser_actions_title_color = 2131099696;

        private color() {}
    }

    public static final class dimen {

        public static final int browser_actions_context_menu_max_width = 2131165303;
        public static final int browser_actions_context_menu_min_padding = 2131165304;

        private dimen() {}
    }

    public static final class id {

        public static final int browser_actions_header_text = 2131296409;
        public static final int browser_actions_menu_item_icon = 2131296410;
        public static final int browser_actions_menu_item_text = 2131296411;
        public static final int browser_actions_menu_items = 2131296412;
        public static final int browser_actions_menu_view = 2131296413;

        private id() {}
    }

    public static final class layout {

        public static final int browser_actions_context_menu_page = 2131492937;
        public static final int browser_actions_context_menu_row = 2131492938;

        private layout() {}
    }

    public static final class string {

        public static final int copy_toast_msg = 2131820718;
        public static final int fallback_menu_item_copy_link = 2131820837;
        public static final int fallback_menu_item_open_in_browser = 2131820838;
        public static final int fallback_menu_item_share_link = 2131820839;

        private string() {}
    }

    public static final class xml {

        public static final int image_share_filepaths = 2132017155;

        private xml() {}
    }
}
