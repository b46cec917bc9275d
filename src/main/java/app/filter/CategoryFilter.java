/*
 * Accepts an application whose ApplicationInfo category equals the single category that the
 * constructor picks by name.
 */
package app.filter;

import android.content.pm.ApplicationInfo;

import app.text.StringUtils;

public final class CategoryFilter extends AppFilter {

    public final int category;


    /**
     * Takes exactly one argument, matched case-sensitively against the lowercase names below, so
     * "game" becomes CATEGORY_GAME but "Game" does not. Any other argument count or unknown name
     * throws IllegalArgumentException, and a null name throws NullPointerException from the string
     * switch.
     */
    public CategoryFilter(String... args) {
        super();
        if (args.length != 1) {
            throw new IllegalArgumentException("Expected exactly one argument");
        }
        category = switch (args[0]) {
            case "game" -> ApplicationInfo.CATEGORY_GAME;
            case "audio" -> ApplicationInfo.CATEGORY_AUDIO;
            case "video" -> ApplicationInfo.CATEGORY_VIDEO;
            case "image" -> ApplicationInfo.CATEGORY_IMAGE;
            case "social" -> ApplicationInfo.CATEGORY_SOCIAL;
            case "news" -> ApplicationInfo.CATEGORY_NEWS;
            case "maps" -> ApplicationInfo.CATEGORY_MAPS;
            case "productivity" -> ApplicationInfo.CATEGORY_PRODUCTIVITY;
            //The category is not set or defined.
            case "undefined" -> ApplicationInfo.CATEGORY_UNDEFINED;
            default -> throw new IllegalArgumentException(
                    StringUtils.concatTriple("Expected a known category, got '", args[0], "' instead")
            );
        };
    }

    /**
     * Plain equality with the stored constant, so each instance matches exactly one category
     * value.
     */
    @Override
    public boolean matches(ApplicationInfo applicationInfo) {
        return applicationInfo.category == category;
    }

}
