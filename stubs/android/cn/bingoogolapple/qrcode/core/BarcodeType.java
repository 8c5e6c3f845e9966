// Stand-in for BGAQRCode 1.3's BarcodeType (no Maven registry serves BGAQRCode 1.3): only the constant the app names,
// with the zxing formats it lets ZXingView decode.
package cn.bingoogolapple.qrcode.core;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

public enum BarcodeType {
    HIGH_FREQUENCY(BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128);

    public final List<BarcodeFormat> formats;

    BarcodeType(BarcodeFormat... formats) {
        this.formats = Arrays.asList(formats);
    }
}
