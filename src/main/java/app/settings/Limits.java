package app.settings;

/**
 * Shared bounds and step sizes for progress and text settings.
 */
public class Limits {

    public static int minProgress=1, defaultProgress=30,
            progressStep=1, textStep=10, maxProgress = 80,
             maxValue = 200;
}
