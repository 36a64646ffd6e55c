/*
 * Holds the eight child views of one list row: six text fields, a path field and an icon. Each is
 * looked up once by numeric resource id when the holder is built, so binding code can reuse the
 * references. A missing view makes construction throw at the null check, and a view of another
 * type throws at the cast.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.BaseViewHolder;
import app.reflect.KotlinIntrinsics;

public final class RecordItemViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView pathView;
    public final ImageView iconView;
    public final TextView dateView;
    public final TextView sizeView;
    public final TextView countView;
    public final TextView attributeView;

    public RecordItemViewHolder(View view) {
        super(view);
        // The ids are raw integers, so the row layout in use must contain views with exactly these
        // ids.
        View findViewById = view.findViewById(2131296406);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131296411);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131296407);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.pathView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131296405);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // The icon is kept as an ImageView; every other reference is a TextView.
        ImageView imageView = (ImageView) findViewById4;
        this.iconView = imageView;
        View findViewById5 = view.findViewById(2131296412);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.dateView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131296413);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.sizeView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(2131296414);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.countView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(2131296415);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.attributeView = (TextView) findViewById8;
    }
}
