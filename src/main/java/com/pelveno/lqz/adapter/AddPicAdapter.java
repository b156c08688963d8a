/*
 * Grid adapter for picked images, built on BaseListTwoAdapter with one fixed cell layout. Each
 * cell shows its item's bitmap and, unless the item is the add slot, a delete button that reports
 * the cell position to the Delete callback set through setFace.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.AddPicBean;

import java.util.List;

public class AddPicAdapter<T extends AddPicBean> extends BaseListTwoAdapter<T> {

    Delete face;

    public AddPicAdapter(Context context, List<T> list) {
        super(context, list);
        bindLayout(R.layout.gridview_item);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every cell.
     */
    public void setList(List<T> list){

        this.list=list;
        notifyDataSetChanged();

    }

    public void setFace(Delete face) {
        this.face = face;
    }

    @Override
    protected void convert(BaseViewHolderTwo vh, final T item, final int position) {

        ImageView iv_gridview_item = vh.getView(R.id.iv_gridview_item);
        ImageView iv_gridview_delete=vh.getView(R.id.iv_grid_delete);

        if (item.isAdd()){

            iv_gridview_delete.setVisibility(View.GONE);

        }else {

            iv_gridview_delete.setVisibility(View.VISIBLE);

        }

        // The null branch clears the image so a recycled cell does not keep an earlier picture.
        if (item.getBitmap() != null) {

            iv_gridview_item.setImageBitmap(item.getBitmap());

        }else {

            iv_gridview_item.setImageBitmap(null);

        }
        iv_gridview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured at bind time; face must be set before any delete tap.
                face.deletePosition(position);

            }
        });


    }

    public interface Delete{
        void deletePosition(int position);
    }
}
