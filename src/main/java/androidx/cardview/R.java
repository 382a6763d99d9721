package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        /* -----------------------------------
         * カードビュー
         * ----------------------------------- */

        /** カードビューに適用されるスタイル */
        public static final  int cardViewStyle = 0x7f030079;
        /** カードビューの背景色 */
        public static final  int cardBackgroundColor = 0x7f030072;
        /** カードコーナーの半径 */
        public static final  int cardCornerRadius = 0x7f030073;
        /** カードの影のサイズ */
        public static final  int cardElevation = 0x7f030074;
        /** 影のサイズ上限値 */
        public static final  int cardMaxElevation = 0x7f030076;
        /** カードの角とコンテンツの重なりを防ぐ */
        public static final  int cardPreventCornerOverlap = 0x7f030077;
        /** 互換パディングの使用 */
        public static final  int cardUseCompatPadding = 0x7f030078;

        /* -----------------------------------
         * コンテントパディング
         * ----------------------------------- */
        public static final  int contentPadding = 0x7f0300c4;
        public static final  int contentPaddingBottom = 0x7f0300c5;
        public static final  int contentPaddingLeft = 0x7f0300c6;
        public static final  int contentPaddingRight = 0x7f0300c7;
        public static final  int contentPaddingTop = 0x7f0300c8;
    }

    public static final class color {
        private color() {
            /* The class cannot be instantiated. */
        }

        public static final  int cardview_dark_background = 0x7f05002b;
        public static final  int cardview_light_background = 0x7f05002c;
        public static final  int cardview_shadow_end_color = 0x7f05002d;
        public static final  int cardview_shadow_start_color = 0x7f05002e;
    }

    public static final class dimen {
        private dimen() {
            /* The class cannot be instantiated. */
        }

        public static final  int cardview_compat_inset_shadow = 0x7f060050;
        public static final  int cardview_default_elevation = 0x7f060051;
        public static final  int cardview_default_radius = 0x7f060052;
    }

    public static final class style {
        private style() {
            /* The class cannot be instantiated. */
        }
        public static final  int Base_CardView = 0x7f0f000f;
        public static final  int CardView = 0x7f0f00dc;
        /** ライトカードビュー */
        public static final  int CardView_Light = 0x7f0f00de;
        /** ダークカードビュー */
        public static final  int CardView_Dark = 0x7f0f00dd;
    }

    public static final class styleable {
        private styleable() {
            /* The class cannot be instantiated. */
        }

        /* -----------------------------------
         * カードビューのスタイル指定
         * ----------------------------------- */
        /***
         * <code>CardView</code> の属性
         *
         *  @attr name android:minWidth
         *  @attr name android:minHeight
         *  @attr name cardBackgroundColor
         *  @attr name cardCornerRadius
         *  @attr name cardElevation
         *  @attr name cardMaxElevation
         *  @attr name cardPreventCornerOverlap
         *  @attr name cardUseCompatPadding
         *  @attr name contentPadding
         *  @attr name contentPaddingBottom
         *  @attr name contentPaddingLeft
         *  @attr name contentPaddingRight
         *  @attr name contentPaddingTop
         */
        public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f030072, 0x7f030073,
            0x7f030074, 0x7f030076, 0x7f030077, 0x7f030078,
            0x7f0300c4, 0x7f0300c5, 0x7f0300c6, 0x7f0300c7,
            0x7f0300c8
        };

        /**
         * 最小幅
         *
         * @attr name android:minWidth
         */
        public static final  int CardView_android_minWidth = 0;
        /**
         * 最小高さ
         *
         * @attr name android:minHeight
         */
        public static final  int CardView_android_minHeight = 1;
        /**
         * カードビューの背景色
         *
         * @attr name cardBackgroundColor
         */
        public static final  int CardView_cardBackgroundColor = 2;

        /***
         * カードコーナーの半径
         *
         * @attr name cardCornerRadius
         */
        public static final  int CardView_cardCornerRadius = 3;
        /***
         * カードの影のサイズ
         *
         * @attr name cardElevation
         */
        public static final  int CardView_cardElevation = 4;
        /***
         * 影のサイズ上限値
         *
         * @attr name cardMaxElevation
         */
        public static final  int CardView_cardMaxElevation = 5;
        /***
         * 被さりのコーナー防御
         *
         * @attr name cardPreventCornerOverlap
         */
        public static final  int CardView_cardPreventCornerOverlap = 6;
        /**
         * 互換パディングの使用
         *
         * @attr name cardUseCompatPadding
         */
        public static final  int CardView_cardUseCompatPadding = 7;
        /**
         * 均等なコンテントパディング
         * @attr name contentPadding
         */
        public static final  int CardView_contentPadding = 8;
        public static final  int CardView_contentPaddingBottom = 9;
        public static final  int CardView_contentPaddingLeft = 10;
        public static final  int CardView_contentPaddingRight = 11;
        public static final  int CardView_contentPaddingTop = 12;
    }
}
