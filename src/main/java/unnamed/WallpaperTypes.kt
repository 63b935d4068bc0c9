package unnamed

object WallpaperTypes {
    const val TYPE_ONE = 1

    const val TYPE_TWO = 2

    const val TYPE_THREE = 3

    const val TYPE_TEN = 10

    const val TYPE_ELEVEN = 11
}
