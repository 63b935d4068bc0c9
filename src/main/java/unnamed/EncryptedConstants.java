package unnamed;

import com.quavafen.template.StringDecryptor;

public interface EncryptedConstants {
    String encryptedValue01 = StringDecryptor.decryptText("");

    String encryptedValue02 = StringDecryptor.decryptText("");

    String encryptedValue03 = StringDecryptor.decryptText("");

    String encryptedValue04 = StringDecryptor.decryptText("");

    String encryptedValue05 = StringDecryptor.decryptText("");

    String encryptedValue06 = StringDecryptor.decryptText("");

    String encryptedValue07 = StringDecryptor.decryptText("");

    String encryptedValue08 = StringDecryptor.decryptText("");

    String encryptedValue09 = StringDecryptor.decryptText("");

    String encryptedValue10 = StringDecryptor.decryptText("");

    String encryptedValue11 = StringDecryptor.decryptText("");

    String encryptedValue12 = StringDecryptor.decryptText("");

    String encryptedValue13 = StringDecryptor.decryptText("");

    String encryptedValue14 = StringDecryptor.decryptText("");

    String encryptedValue15 = StringDecryptor.decryptText("");

    String encryptedValue16 = StringDecryptor.decryptText("");

    String encryptedValue17 = StringDecryptor.decryptText("");

    String encryptedValue18 = StringDecryptor.decryptText("");

    String encryptedValue19 = StringDecryptor.decryptText("");

    String encryptedValue20 = StringDecryptor.decryptText("");

    String encryptedValue21 = StringDecryptor.decryptText("");

    String encryptedValue22 = StringDecryptor.decryptText("");
}
