package valroLix.iteCallback.dialogFir.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import garroLor.Decoder;

/**
 * Frame overlay for the zoom view; draws a border rectangle and fills the out-of-frame
 * regions with a solid colour so only the cropped area is visible.
 */
public class FrameView extends View {
    private int margin;
    private int topInset;
    private int innerSize;

    private Paint paint;
    private int borderWidth = 1;
    private int borderColor = Color.parseColor(Decoder.decodeWithLeadingSeed(
            (byte)-14, new byte[]{}, new byte[]{}) );


    public FrameView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        borderWidth = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 1 , getResources()
                .getDisplayMetrics() );
        paint = new Paint( );
        paint.setAntiAlias( true );
    }

    public FrameView(Context context, AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public FrameView(Context context) {
        this( context, null );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw( canvas );

        innerSize = getWidth() - margin * 2;
        topInset = ( getHeight() - innerSize ) / 2;

        paint.setColor( Color.parseColor(Decoder.decodeWithSeed(new byte[]{}, (byte)-14, new byte[]{}) ) );
        paint.setStyle( Paint.Style.FILL );
        canvas.drawRect( 0 , 0 , margin , getHeight() , paint ); // LEFT BORDER
        canvas.drawRect( getWidth() - margin , 0 , getWidth() , getHeight() , paint ); // RIGHT BORDER
        canvas.drawRect( margin , 0 , getWidth() - margin , topInset ,  paint );
        canvas.drawRect(
                margin
                , getHeight() - topInset
                , getWidth() - margin
                , getHeight()
                , paint
        );

        /** Border **/
        paint.setColor( borderColor );
        paint.setStrokeWidth( borderWidth );
        paint.setStyle( Paint.Style.STROKE );
        canvas.drawRect( margin , topInset
                , getWidth() - margin
                , getHeight() - topInset , paint
        );
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
}
