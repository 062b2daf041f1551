package unnamed;

/**
 * Keys of the "updateinfo" preferences and the server addresses. Where one class writes a value
 * and another reads it under another name, both names hold the same key.
 */
public final class PrefKeys {
    /**
     * Every server address starts here; the system property "screen.server" points it elsewhere.
     */
    public static final String SERVER = System.getProperty("screen.server", "http://api.sample-host.example");
    /**
     * Built once at class load; changing the property later has no effect.
     */
    public static final String UPDATE_URL = SERVER + "/update.php";
    public static final String LOCK_CONFIG_URL = SERVER + "/lockconfig.php";
    public static final String THEME_LIST_URL = SERVER + "/themes.php";
    /**
     * The caller appends the id.
     */
    public static final String MATERIAL_URL = SERVER + "/getlock.php?id=";
    public static final String ADS_URL = SERVER + "/ads/list";
    public static final String AD_DETAIL_URL = SERVER + "/ads/detail";
    public static final String AWARDS_URL = SERVER + "/ads/awards";

    /** 0 while an app screen is in front, 1 after an unlock. */
    public static int lockState = 0;

    public static final String KEY_VERSION = "version";
    /**
     * Each second name refers to the first, so the pair can't drift apart.
     */
    public static final String LATEST_VERSION = KEY_VERSION;
    public static final String KEY_UPLOAD_URL = "uploadUrl";
    public static final String DOWNLOAD_URL = KEY_UPLOAD_URL;
    public static final String KEY_SOFT_NAME = "softName";
    public static final String APK_NAME = KEY_SOFT_NAME;
    public static final String KEY_WALL = "wall";
    public static final String lockLimitKey = KEY_WALL;
    public static final String WIFI_ONLY = "selectMode";
    public static final String selectModeKey = WIFI_ONLY;
    public static final String KEY_ITEM_NAME = "itemName";
    public static final String ITEM_NAME = KEY_ITEM_NAME;

    public static final String DEVICE_ID = "deviceId";
    public static final String FIRST_RUN = "firstRun";
    public static final String KEY_ACTIVATED = "activated";
    public static final String KEY_CHANNEL = "channel";
    /**
     * isWallReady reads a missing entry as false.
     */
    public static final String KEY_FREE = "free";
    public static final String KEY_MODE = "mode";

    public static final String KEY_ITEM_COUNT = "itemCount";
    /**
     * Per-theme keys take the index as a prefix, e.g. "0itemId" or "11itemName". The count under
     * itemCount bounds the valid indexes.
     */
    public static final String ITEM_ID = "itemId";
    public static final String KEY_ITEM_IMAGE = "itemImage";
    public static final String KEY_ITEM_URI = "itemUri";
    public static final String KEY_ITEM_COLOR = "itemColor";
    public static final String KEY_SELECTED = "selected";

    public static final String MATERIAL_COUNT = "materialCount";
    public static final String MATERIAL_TEXT = "materialText";
    public static final String MATERIAL_IMAGE = "materialImage";
    public static final String MATERIAL_LINK = "materialLink";

    /** The lock theme's pages: their count, and per index their text and picture. */
    public static final String KEY_PAGE_COUNT = "pageCount";
    /**
     * Keyed per page like the pictures, e.g. "1pageText".
     */
    public static final String KEY_PAGE_TEXT = "pageText";
    public static final String KEY_PAGE_IMAGE = "pageImage";

    public static final String lockCountKey = "lockCount";
    public static final String unlockedKey = "unlocked";
    public static final String miuiKey = "miui";
}
