// Stand-in for API 36's android.app.wallpaper.WallpaperDescription: Robolectric 4.18.1's ShadowWallpaperManager names it, android-all 15 lacks it.
package android.app.wallpaper;

/**
 * Declares no members of its own, so it holds no data.
 */
public final class WallpaperDescription {
}
