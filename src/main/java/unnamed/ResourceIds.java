/*
 * Holds identifier values as public static ints: resId1 to resId122 set from fixed literals, and
 * six view ids read from the generated R class at class initialisation. None is final, so every
 * field can be reassigned at runtime, and none can serve as a switch case label.
 */
package unnamed;

import com.alrinia.screenMode.Aa49e83a3.R;

public final class ResourceIds {
    /**
     * The 122 numbered values are all distinct and fill one unbroken run with no gaps, but they
     * are listed out of order. resId14 holds the smallest, 2131230720, and resId121 the largest,
     * 2131230841.
     */
    public static int resId1 = 2131230724;
    public static int resId2 = 2131230725;
    public static int resId3 = 2131230739;
    public static int resId4 = 2131230750;
    public static int resId5 = 2131230751;
    public static int resId6 = 2131230752;
    public static int resId7 = 2131230749;
    public static int resId8 = 2131230755;
    public static int resId9 = 2131230756;
    public static int resId10 = 2131230754;
    public static int resId11 = 2131230753;
    public static int resId12 = 2131230729;
    public static int resId13 = 2131230732;
    public static int resId14 = 2131230720;
    public static int resId15 = 2131230768;
    public static int resId16 = 2131230769;
    public static int resId17 = 2131230757;
    public static int resId18 = 2131230796;
    public static int resId19 = 2131230741;
    public static int resId20 = 2131230805;
    public static int resId21 = 2131230808;
    public static int resId22 = 2131230763;
    public static int resId23 = 2131230830;
    public static int resId24 = 2131230828;
    public static int resId25 = 2131230829;
    public static int resId26 = 2131230824;
    public static int resId27 = 2131230740;
    public static int resId28 = 2131230746;
    public static int resId29 = 2131230723;
    public static int resId30 = 2131230733;
    public static int resId31 = 2131230802;
    public static int resId32 = 2131230726;
    public static int resId33 = 2131230730;
    public static int resId34 = 2131230735;
    public static int resId35 = 2131230798;
    public static int resId36 = 2131230801;
    public static int resId37 = 2131230797;
    public static int resId38 = 2131230799;
    public static int resId39 = 2131230800;
    public static int resId40 = 2131230742;
    public static int resId41 = 2131230803;
    public static int resId42 = 2131230748;
    public static int resId43 = 2131230838;
    public static int resId44 = 2131230839;
    public static int resId45 = 2131230743;
    public static int resId46 = 2131230840;
    public static int resId47 = 2131230745;
    public static int resId48 = 2131230736;
    public static int resId49 = 2131230765;
    public static int resId50 = 2131230770;
    public static int resId51 = 2131230771;
    public static int resId52 = 2131230767;
    /**
     * resId53 to resId65 together hold the thirteen values 2131230811 through 2131230823,
     * shuffled; for instance, resId53 is the lowest and resId64 the highest.
     */
    public static int resId53 = 2131230811;
    public static int resId54 = 2131230821;
    public static int resId55 = 2131230820;
    public static int resId56 = 2131230813;
    public static int resId57 = 2131230812;
    public static int resId58 = 2131230817;
    public static int resId59 = 2131230814;
    public static int resId60 = 2131230815;
    public static int resId61 = 2131230816;
    public static int resId62 = 2131230819;
    public static int resId63 = 2131230822;
    public static int resId64 = 2131230823;
    public static int resId65 = 2131230818;
    public static int resId66 = 2131230764;
    public static int resId67 = 2131230737;
    public static int resId68 = 2131230738;
    public static int resId69 = 2131230747;
    /**
     * resId70 to resId89 and resId102 to resId105 form six groups of four whose values rise by 6
     * at each step. For example, resId70 to resId73 run 2131230774, 2131230780, 2131230786,
     * 2131230792.
     */
    public static int resId70 = 2131230774;
    public static int resId71 = 2131230780;
    public static int resId72 = 2131230786;
    public static int resId73 = 2131230792;
    public static int resId74 = 2131230777;
    public static int resId75 = 2131230783;
    public static int resId76 = 2131230789;
    public static int resId77 = 2131230795;
    public static int resId78 = 2131230772;
    public static int resId79 = 2131230778;
    public static int resId80 = 2131230784;
    public static int resId81 = 2131230790;
    public static int resId82 = 2131230773;
    public static int resId83 = 2131230779;
    public static int resId84 = 2131230785;
    public static int resId85 = 2131230791;
    public static int resId86 = 2131230775;
    public static int resId87 = 2131230781;
    public static int resId88 = 2131230787;
    public static int resId89 = 2131230793;
    public static int resId90 = 2131230721;
    public static int resId91 = 2131230728;
    public static int resId92 = 2131230744;
    public static int resId93 = 2131230832;
    public static int resId94 = 2131230833;
    public static int resId95 = 2131230835;
    public static int resId96 = 2131230831;
    public static int resId97 = 2131230834;
    public static int resId98 = 2131230836;
    public static int resId99 = 2131230810;
    public static int resId100 = 2131230809;
    public static int resId101 = 2131230825;
    public static int resId102 = 2131230776;
    public static int resId103 = 2131230782;
    public static int resId104 = 2131230788;
    public static int resId105 = 2131230794;
    public static int resId106 = 2131230826;
    public static int resId107 = 2131230827;
    public static int resId108 = 2131230727;
    public static int resId109 = 2131230731;
    public static int resId110 = 2131230734;
    /**
     * resId111 to resId113 descend through 2131230807, 2131230806 and 2131230804; the skipped
     * 2131230805 is held by resId20.
     */
    public static int resId111 = 2131230807;
    public static int resId112 = 2131230806;
    public static int resId113 = 2131230804;
    public static int resId114 = 2131230722;
    public static int resId115 = 2131230759;
    public static int resId116 = 2131230760;
    public static int resId117 = 2131230761;
    public static int resId118 = 2131230762;
    public static int resId119 = 2131230837;
    /**
     * Class initialisation simply assigns these fields in declaration order; nothing here checks
     * the literals against R.
     */
    public static int resId120 = 2131230758;
    public static int resId121 = 2131230841;
    public static int resId122 = 2131230766;
    /**
     * The ad rows' views, by name from the app's resources.
     */
    public static int imageView1 = R.id.imageView1;
    /**
     * These R-based fields track the generated ids at class load, so they stay correct if R is
     * regenerated, whereas the numbered literals above stay as written.
     */
    public static int textView0 = R.id.textView0;
    public static int textView1 = R.id.textView1;
    public static int textView2 = R.id.textView2;
    public static int button1 = R.id.button1;
    public static int progressBar1 = R.id.progressBar1;
}
