// Stand-in for BGAQRCode 1.3's ZXingView (no Maven registry serves BGAQRCode 1.3): only the members the app calls;
// decoding is done by the real zxing core.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    private Map<DecodeHintType, Object> hints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Limits decoding to the type's formats; hints given are kept. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        Map<DecodeHintType, Object> h = new EnumMap<>(DecodeHintType.class);
        if (hintMap != null) {
            h.putAll(hintMap);
        }
        h.putIfAbsent(DecodeHintType.POSSIBLE_FORMATS, barcodeType.formats);
        h.putIfAbsent(DecodeHintType.CHARACTER_SET, "utf-8");
        hints = h;
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
