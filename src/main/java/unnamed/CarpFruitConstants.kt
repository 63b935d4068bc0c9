package unnamed

interface CarpFruitConstants {

    companion object {

        const val LOGIN_KEY = "CARP_FRUIT_LOGIN"

        const val STATE_NONE = 0

        const val STATE_ONE = 1;
    }
}
