package app.settings;

/**
 * Shared bounds and step sizes for progress and text settings.
 */
public class Limits {

    public static int minProgress=1, defaultProgress=30,
            progressStep=1, textStep=10, maxProgress = 80,
             maxValue = 200;

    // ad platforms (1 and 2 show ads, 3 turns them off) and the tap counts between ads
    public static int activeBannerPlatform, activeFullScreenPlatform, bannerClicks,
            firstTimeShowClick, secondTimeShowClick, everyTimeShowClick;
}
