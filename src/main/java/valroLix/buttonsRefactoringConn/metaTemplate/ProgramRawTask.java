package valroLix.buttonsRefactoringConn.metaTemplate;

import android.text.TextUtils;

import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class ProgramRawTask implements Runnable {
    final String key, label, detail;

    ProgramRawTask(String k, String l, String d) {
        this.key = k;
        this.label = l;
        this.detail = d;
    }

    @Override
    public void run() {
        String jx = !TextUtils.isEmpty(key) ? key : "";
        String jy = !TextUtils.isEmpty(label) ? label : "";
        String jz = !TextUtils.isEmpty(detail) ? detail : "";
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}));
        LogHelper.info(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115) + jx);
        LogHelper.info(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115) + jy);
        LogHelper.info(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyFirst((byte) 115, new byte[]{}, new byte[]{}) + jz);
        deFa.programmerRawCo(jx, jy, jz);
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115));
    }
}
