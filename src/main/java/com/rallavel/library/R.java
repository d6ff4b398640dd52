package com.rallavel.library;

/**
 * Auto-generated file. Do not modify!
 */
public final class R {
    public static final class attr {
        public static final int SpinKitViewStyle = 0x7f040000;
        public static final int SpinKit_Color = 0x7f040001;
        public static final int SpinKit_Style = 0x7f040002;
        public static final int borderRadius = 0x7f04004a;
        public static final int tileBackgroundColor = 0x7f0401df;
        public static final int type = 0x7f04020d;
        public static final int assetName = 0x7f040035;
        public static final int panEnabled = 0x7f040146;
        public static final int quickScaleEnabled = 0x7f040163;
        public static final int src = 0x7f040183;
        public static final int loadingText = 0x7f040119;
        public static final int loadingTextAppearance = 0x7f04011a;
        public static final int zoomEnabled = 0x7f04021f;
    }
    public static final class color {
        public static final int theme = 0x7f0600f9;
        public static final int edt_border = 0x7f060095;
        public static final int black = 0x7f06002c;
        public static final int blue = 0x7f06002d;
        public static final int e = 0x7f060094;
        public static final int _8c = 0x7f060004;
        public static final int a5 = 0x7f060005;
        public static final int translucent = 0x7f0600fd;
        public static final int hot_pink = 0x7f0600a1;
        public static final int shadow25 = 0x7f0600df;
        public static final int f0 = 0x7f060098;
        public static final int red = 0x7f0600cb;
        public static final int brown = 0x7f060036;
        public static final int rect = 0x7f0600ca;
        public static final int transparent = 0x7f0600fe;
        public static final int circle = 0x7f060042;
        public static final int triangle = 0x7f0600ff;
    }
    public static final class drawable {
        public static final int shape_round_gray_bored = 0x7f0800cb;
        public static final int ic_error_outline_white_48dp = 0x7f08009a;
        public static final int animation_loading = 0x7f08005b;
        public static final int transparent_bg = 0x7f0800d6;
        public static final int image_loading_01 = 0x7f0800aa;
        public static final int ic_clear_white_48dp = 0x7f080093;
        public static final int shadow = 0x7f0800c8;
        public static final int wheel_val_holo = 0x7f0800db;
        public static final int wheel_h_index = 0x7f0800da;
        public static final int image_loading_03 = 0x7f0800ac;
        public static final int wheel_bg = 0x7f0800d9;
        public static final int ic_info_outline_white_48dp = 0x7f08009d;
        public static final int aa_dialog_bg = 0x7f080006;
        public static final int image_loading_02 = 0x7f0800ab;
        public static final int ic_check_white_48dp = 0x7f080092;
        public static final int toast_frame = 0x7f0800d2;
        public static final int shape_round_white = 0x7f0800cc;
        public static final int edt_border = 0x7f08008b;
    }
    public static final class id {
        public static final int round = 0x7f0901bf;
        public static final int tv_reminder = 0x7f090239;
        public static final int tv_camera = 0x7f090224;
        public static final int loadView = 0x7f090113;
        public static final int shapeLoadingView = 0x7f0901dd;
        public static final int loading_progressBar = 0x7f090118;
        public static final int spin_kit = 0x7f0901e8;
        public static final int toast_text = 0x7f09020c;
        public static final int textView12 = 0x7f0901fc;
        public static final int textView10 = 0x7f0901fb;
        public static final int viewPager_container = 0x7f0902c5;
        public static final int rx_scale_view = 0x7f0901c3;
        public static final int CubeGrid = 0x7f090008;
        public static final int MultiplePulseRing = 0x7f090013;
        public static final int name = 0x7f090179;
        public static final int editText = 0x7f090096;
        public static final int iv_logo = 0x7f090103;
        public static final int WanderingCubes = 0x7f09001e;
        public static final int RotatingCircle = 0x7f090017;
        public static final int DoubleBounce = 0x7f090009;
        public static final int iv_close = 0x7f090100;
        public static final int FoldingCube = 0x7f09000e;
        public static final int promptTV = 0x7f0901a2;
        public static final int MultiplePulse = 0x7f090012;
        public static final int tv_content = 0x7f090227;
        public static final int Circle = 0x7f090007;
        public static final int viewPager = 0x7f0902c4;
        public static final int FadingCircle = 0x7f09000b;
        public static final int RotatingPlane = 0x7f090018;
        public static final int toast_root = 0x7f09020b;
        public static final int tv_cancle = 0x7f090226;
        public static final int indication = 0x7f0900f9;
        public static final int page_item = 0x7f090196;
        public static final int tv_title = 0x7f09023c;
        public static final int lyt_root = 0x7f090152;
        public static final int Pulse = 0x7f090015;
        public static final int ThreeBounce = 0x7f09001c;
        public static final int tv_cancel = 0x7f090225;
        public static final int Wave = 0x7f09001f;
        public static final int circle = 0x7f090071;
        public static final int ChasingDots = 0x7f090006;
        public static final int PulseRing = 0x7f090016;
        public static final int tv_sure = 0x7f09023a;
        public static final int tv_file = 0x7f090229;
        public static final int toast_icon = 0x7f09020a;
    }
    public static final class layout {
        public static final int dialog_camero_show = 0x7f0b0069;
        public static final int dialog_shape_loading_view = 0x7f0b0073;
        public static final int dialog_shape_loading_view1 = 0x7f0b0074;
        public static final int dialog_loading_progress_acfun_video = 0x7f0b006c;
        public static final int dialog_scaleview = 0x7f0b0071;
        public static final int image = 0x7f0b0087;
        public static final int toast_layout = 0x7f0b00bc;
        public static final int dialog_sure = 0x7f0b0075;
        public static final int banner_view = 0x7f0b0055;
        public static final int dialog_edittext_sure_false = 0x7f0b006a;
        public static final int dialog_sure_false = 0x7f0b0076;
        public static final int dialog_loading_spinkit = 0x7f0b006d;
        public static final int dialog_picker_pictrue = 0x7f0b006e;
    }
    public static final class raw {
        public static final int beep = 0x7f0f0000;
        public static final int heart = 0x7f0f0001;
        public static final int like = 0x7f0f0002;
        public static final int smile = 0x7f0f0003;
        public static final int star = 0x7f0f0004;
    }
    public static final class string {
        public static final int android_origin = 0x7f100021;
        public static final int app_name = 0x7f100022;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a RoundImageView.
         * @see #RoundImageView_borderRadius
         * @see #RoundImageView_type
         */
        public static final int[] RoundImageView = {
                0x7f04004a, 0x7f04020d
        };
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#borderRadius}
         * attribute's value can be found in the {@link #RoundImageView} array.
         */
        public static final int RoundImageView_borderRadius = 0;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#type}
         * attribute's value can be found in the {@link #RoundImageView} array.
         */
        public static final int RoundImageView_type = 1;
        /**
         * Attributes that can be used with a RxShapeLoadingView.
         * @see #RxShapeLoadingView_loadingText
         * @see #RxShapeLoadingView_loadingTextAppearance
         */
        public static final int[] RxShapeLoadingView = {
                0x7f040119, 0x7f04011a
        };
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#loadingText}
         * attribute's value can be found in the {@link #RxShapeLoadingView} array.
         */
        public static final int RxShapeLoadingView_loadingText = 0;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#loadingTextAppearance}
         * attribute's value can be found in the {@link #RxShapeLoadingView} array.
         */
        public static final int RxShapeLoadingView_loadingTextAppearance = 1;
        /**
         * Attributes that can be used with a RxScaleImageView.
         * @see #RxScaleImageView_assetName
         * @see #RxScaleImageView_panEnabled
         * @see #RxScaleImageView_quickScaleEnabled
         * @see #RxScaleImageView_src
         * @see #RxScaleImageView_tileBackgroundColor
         * @see #RxScaleImageView_zoomEnabled
         */
        public static final int[] RxScaleImageView = {
                0x7f040035, 0x7f040146, 0x7f040163, 0x7f040183,
                0x7f0401df, 0x7f04021f
        };
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#assetName}
         * attribute's value can be found in the {@link #RxScaleImageView} array.
         */
        public static final int RxScaleImageView_assetName = 0;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#panEnabled}
         * attribute's value can be found in the {@link #RxScaleImageView} array.
         */
        public static final int RxScaleImageView_panEnabled = 1;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#quickScaleEnabled}
         * attribute's value can be found in the {@link #RxScaleImageView} array.
         */
        public static final int RxScaleImageView_quickScaleEnabled = 2;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#src}
         * attribute's value can be found in the {@link #RxScaleImageView} array.
         */
        public static final int RxScaleImageView_src = 3;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#tileBackgroundColor}
         * attribute's value can be found in the {@link #RxScaleImageView} array.
         */
        public static final int RxScaleImageView_tileBackgroundColor = 4;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#zoomEnabled}
         * attribute's value can be found in the {@link #RxScaleImageView} array.
         */
        public static final int RxScaleImageView_zoomEnabled = 5;
        /**
         * Attributes that can be used with a SpinKitView.
         * @see #SpinKitView_SpinKit_Color
         * @see #SpinKitView_SpinKit_Style
         */
        public static final int[] SpinKitView = {
                0x7f040001, 0x7f040002
        };
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#SpinKit_Color}
         * attribute's value can be found in the {@link #SpinKitView} array.
         */
        public static final int SpinKitView_SpinKit_Color = 0;
        /**
         * <p>This symbol is the offset where the {@link com.rallavel.library.R.attr#SpinKit_Style}
         * attribute's value can be found in the {@link #SpinKitView} array.
         */
        public static final int SpinKitView_SpinKit_Style = 1;
    }
    public static final class style {
        public static final int SpinKitView_Large_FoldingCube = 0x7f1100ec;
        public static final int SpinKitView_Large_WanderingCubes = 0x7f1100f4;
        public static final int SpinKitView_Small_PulseRing = 0x7f110106;
        public static final int custom_dialog = 0x7f1101e6;
        public static final int SpinKitView_Small_Pulse = 0x7f110105;
        public static final int SpinKitView_Large_DoubleBounce = 0x7f1100ea;
        public static final int SpinKitView_Small_MultiplePulse = 0x7f110103;
        public static final int SpinKitView_Large_FadingCircle = 0x7f1100eb;
        public static final int SpinKitView_Small_ChasingDots = 0x7f1100fd;
        public static final int SpinKitView_Large_Pulse = 0x7f1100ef;
        public static final int SpinKitView_Small_FoldingCube = 0x7f110102;
        public static final int SpinKitView = 0x7f1100df;
        public static final int SpinKitView_Small_MultiplePulseRing = 0x7f110104;
        public static final int SpinKitView_Small_DoubleBounce = 0x7f110100;
        public static final int SpinKitView_ThreeBounce = 0x7f11010c;
        public static final int SpinKitView_Small_RotatingCircle = 0x7f110107;
        public static final int SpinKitView_Large_PulseRing = 0x7f1100f0;
        public static final int SpinKitView_Large_CubeGrid = 0x7f1100e9;
        public static final int SpinKitView_Wave = 0x7f11010e;
        public static final int SpinKitView_Small_Circle = 0x7f1100fe;
        public static final int SpinKitView_Pulse = 0x7f1100f8;
        public static final int SpinKitView_MultiplePulse = 0x7f1100f6;
        public static final int SpinKitView_Small_Wave = 0x7f11010b;
        public static final int SpinKitView_Circle = 0x7f1100e1;
        public static final int SpinKitView_FoldingCube = 0x7f1100e5;
        public static final int SpinKitView_ChasingDots = 0x7f1100e0;
        public static final int SpinKitView_CubeGrid = 0x7f1100e2;
        public static final int SpinKitView_Small_ThreeBounce = 0x7f110109;
        public static final int SpinKitView_Large = 0x7f1100e6;
        public static final int tran_dialog = 0x7f1101ee;
        public static final int SpinKitView_WanderingCubes = 0x7f11010d;
        public static final int SpinKitView_Large_Wave = 0x7f1100f5;
        public static final int SpinKitView_Large_ChasingDots = 0x7f1100e7;
        public static final int SpinKitView_Large_Circle = 0x7f1100e8;
        public static final int SpinKitView_Large_MultiplePulse = 0x7f1100ed;
        public static final int SpinKitView_Small = 0x7f1100fc;
        public static final int SpinKitView_Small_CubeGrid = 0x7f1100ff;
        public static final int SpinKitView_RotatingPlane = 0x7f1100fb;
        public static final int SpinKitView_Small_RotatingPlane = 0x7f110108;
        public static final int SpinKitView_DoubleBounce = 0x7f1100e3;
        public static final int SpinKitView_Large_MultiplePulseRing = 0x7f1100ee;
        public static final int SpinKitView_RotatingCircle = 0x7f1100fa;
        public static final int TickerTextAppearance = 0x7f110185;
        public static final int SpinKitView_FadingCircle = 0x7f1100e4;
        public static final int SpinKitView_PulseRing = 0x7f1100f9;
        public static final int SpinKitView_Large_RotatingPlane = 0x7f1100f2;
        public static final int SpinKitView_Small_WanderingCubes = 0x7f11010a;
        public static final int SpinKitView_Large_RotatingCircle = 0x7f1100f1;
        public static final int SpinKitView_Small_FadingCircle = 0x7f110101;
        public static final int SpinKitView_Large_ThreeBounce = 0x7f1100f3;
        public static final int SpinKitView_MultiplePulseRing = 0x7f1100f7;
    }
}
