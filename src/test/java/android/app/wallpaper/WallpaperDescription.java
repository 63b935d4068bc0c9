// Test-only stand-in for android.app.wallpaper.WallpaperDescription (API 36), absent from the SDK 35 android-all jar:
// Robolectric 4.18.1's ShadowWallpaperManager names it in its method signatures, so without it no test can touch
// WallpaperManager (NoClassDefFoundError while Robolectric reads the shadow's methods). Nothing creates one.
package android.app.wallpaper;

/**
 * Kept empty: only the class name has to resolve when the shadow's methods are read.
 */
public final class WallpaperDescription {
}
