package unnamed

import com.quavafen.template.StringDecryptor

interface TemplateConstants {

    companion object Defaults {
        @JvmField
        val KEY_1: String = StringDecryptor.decryptText("")
        @JvmField
        val KEY_2: String = StringDecryptor.decryptText("")
        @JvmField
        val KEY_3: String = StringDecryptor.decryptText("")
        @JvmField
        val KEY_4: String = StringDecryptor.decryptText("")
        @JvmField
        val KEY_5: String = StringDecryptor.decryptText("")
        @JvmField
        val KEY_6: String = StringDecryptor.decryptText("")
    }
}
