package unnamed

import com.quavafen.template.StringDecryptor

@JvmField
val KEY_A: String = StringDecryptor.decryptText("")

@JvmField
val KEY_B: String = StringDecryptor.decryptText("")

@JvmField
val KEY_C: String = StringDecryptor.decryptText("")

@JvmField
val KEY_D: String = StringDecryptor.decryptText("")

var currentValue: String = StringDecryptor.decryptText("")
