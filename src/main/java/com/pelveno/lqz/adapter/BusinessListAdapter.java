/*
 * Renders each row of a form-style ListView from the static list
 * CheckoutroomActivity.businessBeans, turning one BusinessBean into one of several widget sets: a
 * selector text, a free or numeric text field, a display text, one of two image pickers, a link
 * button, or a fully hidden row. The choice comes from the bean's way string, with a larger set of
 * choices when isBianji() is true. The static flags CheckoutroomActivity.ispicadd and ispicaddtwo,
 * and the static isboole flag here, are shared with the rest of the program. Taps are not handled
 * here: each widget reports back through a clickinview callback that carries the row position.
 * Typed text goes the other way, written straight into the bean by TextWatchers. The host changes
 * the beans and then calls notifyDataSetChanged, setData, setitemData or setstudentData to redraw.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.AddPicBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.util.SimpeTextWather;

import java.util.List;

/**
 * getView reads each row from CheckoutroomActivity.businessBeans by position, not from the datas
 * handed to the constructor, so every position the ListView asks for must exist in that static
 * list or the get call throws.
 */
public class BusinessListAdapter<T extends BusinessBean> extends BaseListthreeAdapter<T> {

    private Context context;
    /**
     * Kept from the constructor; getView never reads it.
     */
    List<AddPicBean> picturelist;
    /**
     * The anonymous listeners built in getView read this field when they are clicked, not when
     * they are built. A callback swapped in by setFace therefore takes effect on the next tap,
     * even for rows that were bound earlier.
     */
    public clickinview clickinview;
    private List<String> mSortFriends;
    private List<String> items;
    private List<String> strings;
    private String classid;
    private TimePickerView pvTime;
    private List<AddPicBean> addPicBean;
    private List<AddPicBean> dormaddBean;
    private List<AddPicBean> jcfuBean;
    /**
     * Static and shared by every instance. A bind of a file or fileurl row sets it to true, and
     * nothing in this adapter sets it back to false.
     */
    public static boolean isboole = false;

    /**
     * Rows are later inflated by getView itself from the same item_business layout. The callback
     * passed here may be replaced later through setFace.
     */
    public BusinessListAdapter(Context context, List<T> datas, List<AddPicBean> picturelists, BusinessListAdapter.clickinview clickinview) {
        super(context, datas);
        this.context = context;
        this.clickinview = clickinview;
        this.picturelist = picturelists;
        bindLayout(R.layout.item_business);
    }

    /**
     * Host-side handlers for row taps. Every method receives the row position, so the host can
     * find the bean in CheckoutroomActivity.businessBeans and call a redraw after changing it.
     */
    public interface clickinview {
        /**
         * Fired by the selector text of a row whose way is stubut.
         */
        void click_one(int position, View view);

        /**
         * Fired by the selector of a select row. The two lists are that bean's getSortFriends()
         * and getSortFriendss(), read at tap time.
         */
        void click_two(int position, View view, List<String> tag, List<String> item);

        /**
         * Fired by bt_thing on a websiteurl row shown while isBianji() is false.
         */
        void click_webview(int position, View view);

        /**
         * Fired by the ll_business_student text of an xgbut row.
         */
        void click_dialog(int position, View view);

        /**
         * Fired by tapping tv_business_teacher on a datebutreturn row.
         */
        void click_time(int position);

        /**
         * Fired by tapping tv_business_teacher on a datebut row.
         */
        void click_THREE(int position);

        /**
         * Fired by tapping tv_business_teacher on a teacherbut row.
         */
        void click_four(int position);

        /**
         * Fired by the first image, iv_grid_item, on a dormfujian row, in both editing and
         * non-editing mode.
         */
        void click_dorm(int position, View view);

        /**
         * Fired by the second image, iv_grid_itemtwo, on a jcfujian row, in both modes.
         */
        void click_dormtwo(int position, View view);

        /**
         * Fired by tapping tv_business_teacher on a dkteabut row, with the tapped view.
         */
        void click_dkteabut(int position, View view);

        /**
         * Fired by the selector of a coursename row. It passes the bean's getGlassvalueid() and
         * getGlassid() lists.
         */
        void click_coursename(int position, View vie, List<String> tag, List<String> item);

        /**
         * Fired by iv_gridview_delete on a dormfujian row, and only in editing mode. Whether the
         * icon shows at all depends on CheckoutroomActivity.ispicadd.
         */
        void click_dormdelete(int position, View vie);

        /**
         * Fired by iv_gridview_deletetwo on a jcfujian row in editing mode. The icon's visibility
         * follows CheckoutroomActivity.ispicaddtwo.
         */
        void click_dormdeletetwo(int position, View vie);

        /**
         * Fired by the selector of a courseclasses row. It passes the bean's
         * getCourseclassesvalueid() and getCourseclassesid() lists.
         */
        void click_courseclasses(int position, View vie, List<String> tag, List<String> item);

        /**
         * Fired by the selector of a getoutstudata row. That row shows the bean's content, not its
         * item.
         */
        void click_getoutstudata(int position);

        /**
         * Fired by the selector of a getoutdormdata row, which also shows content.
         */
        void click_getoutdormdata(int position);

        /**
         * Fired by the selector of a row whose way is either selectmulti or selectmultigetcoucla.
         */
        void click_selectmulti(int position, View view);

        /**
         * Fired by the selector of an xbbut row.
         */
        void click_yuanxi(int position, View view);

        /**
         * Fired by the selector of a row that reaches the fallback branch with the first fixed
         * title string checked there.
         */
        void click_zhuanye(int position, View view);

        /**
         * Fired by the selector of a disablebut row, which shows content rather than item.
         */
        void click_zhuanyeglass(int position, View view);

        /**
         * Fired by the selector of a row that reaches the fallback branch with the second fixed
         * title string.
         */
        void click_fuxueclass(int position, View view);

        /**
         * Fired by the selector of a grabut row.
         */
        void click_glass(int position, View view);


    }

    /**
     * Stores the list and asks the ListView to rebind every visible row. getView does not read
     * mSortFriends, so the visible effect is the redraw from CheckoutroomActivity.businessBeans.
     */
    public void setData(List<String> sortFriends) {
        this.mSortFriends = sortFriends;
        notifyDataSetChanged();

    }

    /**
     * Stores both lists and redraws every visible row. Like setData, the rows themselves are drawn
     * from the static bean list, not from these lists.
     */
    public void setitemData(List<String> sortFriends, List<String> strings) {
        this.items = sortFriends;
        this.strings = strings;
        notifyDataSetChanged();
    }


    /**
     * Rebinds a single on-screen row in place, without a full notifyDataSetChanged. It does this
     * by calling getView with the row's existing child view. position here is not a parameter but
     * the field of that name in scope, so it must hold the wanted row before the call.
     */
    public void setstudentData(ListView listView) {
        int visiblePosition = listView.getFirstVisiblePosition();
        // Children of a ListView are numbered from the first visible row. For example, row 7 with
        // row 5 at the top is child 2.
        int index = position - visiblePosition;
        // An off-screen row has no child view, so nothing is done; it is bound normally when it
        // scrolls into view.
        if (index >= 0 && index < listView.getChildCount()) {
            View itemView = listView.getChildAt(index);
            BusinessListAdapter.this.getView(position, itemView, listView);
        }
    }

    /**
     * Swaps the callback target. Listeners read the field at tap time, so rows already on screen
     * use the new target from the next tap.
     */
    public void setFace(clickinview clickinview) {

        this.clickinview = clickinview;
    }

    /**
     * Binds one row. It takes the bean at position from CheckoutroomActivity.businessBeans and
     * resets the shared containers. Then, by isBianji() and way (and in one fallback, by title),
     * it picks which of the row's widgets show and which callback each one fires. After that it
     * fills images and text in one pass for all rows, and last it attaches the tv_business_teacher
     * click dispatcher. Each listener captures this call's position and bean, so a recycled view
     * must be rebound before its listeners are valid for a new row.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new view is inflated and its children are looked up once, then cached in a ViewHolder
        // on the view's tag. Recycled views skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_business, parent, false);
            viewHolder.tv_business_title = (TextView) convertView.findViewById(R.id.tv_business_title);
            viewHolder.et_business_content = (EditText) convertView.findViewById(R.id.et_business_content);
            // Records the layout's own input type before any bind changes it. That lets an
            // empty-way row restore it after a fillin row switched the same recycled EditText to
            // numeric input.
            viewHolder.defaultInputType = viewHolder.et_business_content.getInputType();
            viewHolder.tv_business_teacher = (TextView) convertView.findViewById(R.id.tv_business_teacher);
            viewHolder.ll_business_student = (TextView) convertView.findViewById(R.id.ll_business_student);
            viewHolder.ll_businessadapter = (LinearLayout) convertView.findViewById(R.id.ll_businessadapter);
            viewHolder.ll_button = (LinearLayout) convertView.findViewById(R.id.ll_button);
            viewHolder.bt_thing = (Button) convertView.findViewById(R.id.bt_thing);
            viewHolder.view_view = (View) convertView.findViewById(R.id.view_view);
            viewHolder.fl_pic = (FrameLayout) convertView.findViewById(R.id.fl_pic);
            viewHolder.fl_pictwo = (FrameLayout) convertView.findViewById(R.id.fl_pictwo);
            viewHolder.iv_grid_item = (ImageView) convertView.findViewById(R.id.iv_grid_item);
            viewHolder.iv_gridview_delete = (ImageView) convertView.findViewById(R.id.iv_gridview_delete);
            viewHolder.iv_grid_itemtwo = (ImageView) convertView.findViewById(R.id.iv_grid_itemtwo);
            viewHolder.iv_gridview_deletetwo = (ImageView) convertView.findViewById(R.id.iv_gridview_deletetwo);
            viewHolder.tv_spinner_item = (TextView) convertView.findViewById(R.id.tv_spinner_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean is final so the anonymous listeners and watchers below can hold it. Their
        // writes go into this shared static list directly.
        final BusinessBean line = CheckoutroomActivity.businessBeans.get(position);

        if (TextUtils.isEmpty(line.getTitle())) {
            viewHolder.tv_business_title.setText("");
        } else {
            viewHolder.tv_business_title.setText(line.getTitle());
        }
        // Both delete icons follow screen-wide static flags rather than anything in the bean, so
        // every row shows or hides them together.
        if (CheckoutroomActivity.ispicadd) {
            viewHolder.iv_gridview_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_gridview_delete.setVisibility(View.GONE);
        }
        if (CheckoutroomActivity.ispicaddtwo) {
            viewHolder.iv_gridview_deletetwo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_gridview_deletetwo.setVisibility(View.GONE);
        }
        // These three are reset on every bind because a recycled view may still carry the button
        // shown for a websiteurl row, or the hidden container and divider left by a hidden row.
        viewHolder.ll_button.setVisibility(View.GONE);
        viewHolder.ll_businessadapter.setVisibility(View.VISIBLE);
        viewHolder.view_view.setVisibility(View.VISIBLE);
        // Editing mode offers every way. The else branch at the bottom covers the read-only
        // subset.
        if (line.isBianji()) {
            // With a null way none of the branches run. Only the resets above apply, so the
            // children keep whatever visibility the recycled view had.
            if (line.getWay() != null) {
                if (line.getWay().equals("teacherbut")) {
                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.VISIBLE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.GONE);

                } else if (line.getWay().equals("stubut")) {
                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    // position and line are captured per bind. A tap always reports the row this
                    // view was last bound to.
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_one(position, v);
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("xgbut")) {
                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_dialog(position, v);
                        }
                    });

                } else if (line.getWay().equals("select")) {
                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The lists are read from the bean when the tap happens, so changes
                            // made to the bean after the bind are passed on.
                            clickinview.click_two(position, v, line.getSortFriends(),
                                    line.getSortFriendss());
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("xbbut")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_yuanxi(position, v);
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("coursename")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_coursename(position, v, line.getGlassvalueid(), line.getGlassid());
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("courseclasses")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_courseclasses(position, v, line.getCourseclassesvalueid(), line.getCourseclassesid());
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("getoutstudata")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_getoutstudata(position);
                        }
                    });
                    if (TextUtils.isEmpty(line.getContent())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getContent());
                    }
                } else if (line.getWay().equals("getoutdormdata")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_getoutdormdata(position);
                        }
                    });
                    if (TextUtils.isEmpty(line.getContent())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getContent());
                    }
                } else if (line.getWay().equals("dkteabut")) {
                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.VISIBLE);

                } else if (line.getWay().equals("grabut")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_glass(position, v);
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("selectmultigetcoucla") || line.getWay().equals("selectmulti")) {
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View vv) {
                            clickinview.click_selectmulti(position, vv);
                        }
                    });
                    if (TextUtils.isEmpty(line.getItem())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getItem());
                    }
                } else if (line.getWay().equals("disablebut")) {

                    viewHolder.fl_pic.setVisibility(View.GONE);
                    viewHolder.fl_pictwo.setVisibility(View.GONE);
                    viewHolder.ll_business_student.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                    viewHolder.et_business_content.setVisibility(View.GONE);
                    viewHolder.tv_business_teacher.setVisibility(View.GONE);
                    viewHolder.tv_spinner_item.setHint("请选择");
                    viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                    viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            clickinview.click_zhuanyeglass(position, v);
                        }
                    });
                    if (TextUtils.isEmpty(line.getContent())) {
                        viewHolder.tv_spinner_item.setText("");
                    } else {
                        viewHolder.tv_spinner_item.setText(line.getContent());
                    }
                } else {
                    if (line.getTitle().equals("转入专业")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setHint("请选择");
                        viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                        viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                clickinview.click_zhuanye(position, v);
                            }
                        });
                        if (TextUtils.isEmpty(line.getItem())) {
                            viewHolder.tv_spinner_item.setText("");
                        } else {
                            viewHolder.tv_spinner_item.setText(line.getItem());
                        }
                    } else if (line.getTitle().equals("复学班级")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setHint("请选择");
                        viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                        viewHolder.tv_spinner_item.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                clickinview.click_fuxueclass(position, v);
                            }
                        });
                        if (TextUtils.isEmpty(line.getItem())) {
                            viewHolder.tv_spinner_item.setText("");
                        } else {
                            viewHolder.tv_spinner_item.setText(line.getItem());
                        }
                    } else if (line.getTitle().equals("复学班级班主任")) {
                        // Clears any tap listener a recycled view kept from another selector row,
                        // so this selector does nothing when tapped. No hint is set here, so the
                        // placeholder hint is whatever the view last had.
                        viewHolder.tv_spinner_item.setOnClickListener(null);
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.VISIBLE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setHintTextColor(Color.parseColor("#E0E0E0"));
                        if (TextUtils.isEmpty(line.getItem())) {
                            viewHolder.tv_spinner_item.setText("");
                        } else {
                            viewHolder.tv_spinner_item.setText(line.getItem());
                        }
                    } else if (line.getWay().equals("datebut")) {

                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.VISIBLE);

                    } else if (line.getWay().equals("datebutreturn")) {

                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.VISIBLE);

                    } else if (line.getWay().equals("input")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.VISIBLE);
                    } else if (line.getWay().equals("hidden")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.ll_businessadapter.setVisibility(View.GONE);
                        viewHolder.view_view.setVisibility(View.GONE);
                    } else if (line.getWay().equals("file") || line.getWay().equals("fileurl")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        isboole = true;
                    } else if (line.getWay().equals("dormfujian")) {
                        viewHolder.fl_pic.setVisibility(View.VISIBLE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        viewHolder.iv_grid_item.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                clickinview.click_dorm(position, v);
                            }
                        });
                        viewHolder.iv_gridview_delete.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                clickinview.click_dormdelete(position, v);
                            }
                        });
                        // Applied only when a bitmap exists. A null bitmap gets the placeholder
                        // below.
                        if (line.getBitmap() != null) {
                            viewHolder.iv_grid_item.setImageBitmap(line.getBitmap());
                        }
                    } else if (line.getWay().equals("jcfujian")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.VISIBLE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.GONE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        viewHolder.iv_grid_itemtwo.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                clickinview.click_dormtwo(position, v);
                            }
                        });
                        viewHolder.iv_gridview_deletetwo.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                clickinview.click_dormdeletetwo(position, v);
                            }
                        });
                        if (line.getGetBitmap() != null) {
                            viewHolder.iv_grid_itemtwo.setImageBitmap(line.getGetBitmap());
                        }
                    } else if (line.getWay().equals("fillin")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.VISIBLE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        // Digits and a decimal point only.
                        viewHolder.et_business_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        viewHolder.et_business_content.setHint("请填写" + line.getTitle());
                        // Replaces the watcher an earlier bind of this view stored in its tag.
                        if (viewHolder.et_business_content.getTag() instanceof TextWatcher) {
                            viewHolder.et_business_content.removeTextChangedListener((TextWatcher) viewHolder.et_business_content.getTag());
                        }
                        // The watcher holds this row's bean. A watcher left over from an earlier
                        // bind would write into a different row's bean, which is why the old one
                        // is removed above.
                        TextWatcher fillinWatcher = new TextWatcher() {
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Cuts anything past two digits after the point. For example,
                                // 12.345 has length 6 and the point at index 2, so 6-1-2 = 3 > 2,
                                // and the text becomes subSequence(0, 2+3) = 12.34.
                                if (s.toString().contains(".")) {
                                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                        s = s
                                                .toString()
                                                .subSequence(
                                                        0,
                                                        s.toString().indexOf(".") + 3);
                                        // setText fires this watcher again with the shortened
                                        // text, which then passes the check. The cursor is moved
                                        // to the end because setText would otherwise leave it at
                                        // the start.
                                        viewHolder.et_business_content.setText(s);
                                        viewHolder.et_business_content.setSelection(s.length());

                                        Log.e("PPPPPPPPPPPPPPAW12", s.toString());
                                        line.setContent(s.toString());
                                    }
                                }
                                // A lone point becomes 0., with the cursor after it at index 2.
                                if (s.toString().trim().substring(0).equals(".")) {
                                    s = "0" + s;
                                    viewHolder.et_business_content.setText(s);
                                    viewHolder.et_business_content.setSelection(2);
                                    line.setContent(s.toString());
                                }

                                // Blocks leading zeros: 05 collapses to 0, while 0.5 passes
                                // because its second character is the point. The early return
                                // skips nothing further in this method but makes the rule
                                // explicit.
                                if (s.toString().startsWith("0")
                                        && s.toString().trim().length() > 1) {
                                    if (!s.toString().substring(1, 2).equals(".")) {
                                        viewHolder.et_business_content.setText(s.subSequence(0, 1));
                                        viewHolder.et_business_content.setSelection(1);
                                        line.setContent(s.subSequence(0, 1).toString());
                                        return;
                                    }
                                }
                            }

                            // Runs after every change, including the ones made by the setText
                            // calls above, so the bean always ends up holding the text as shown.
                            public void afterTextChanged(Editable s) {
                                line.setContent(s.toString());
                            }
                        };
                        viewHolder.et_business_content.addTextChangedListener(fillinWatcher);
                        // Stored on the EditText's own tag (separate from the ViewHolder tag on
                        // the row view), so the next bind of this view can find and remove it.
                        viewHolder.et_business_content.setTag(fillinWatcher);
                    } else if (line.getWay().equals("")) {
                        viewHolder.fl_pic.setVisibility(View.GONE);
                        viewHolder.fl_pictwo.setVisibility(View.GONE);
                        viewHolder.tv_spinner_item.setVisibility(View.GONE);
                        viewHolder.ll_business_student.setVisibility(View.GONE);
                        viewHolder.et_business_content.setVisibility(View.VISIBLE);
                        viewHolder.tv_business_teacher.setVisibility(View.GONE);
                        viewHolder.et_business_content.setHint("请填写" + line.getTitle());
                        viewHolder.et_business_content.setInputType(viewHolder.defaultInputType);
                        //移除
                        if (viewHolder.et_business_content.getTag() instanceof TextWatcher) {
                            viewHolder.et_business_content.removeTextChangedListener((TextWatcher) viewHolder.et_business_content.getTag());
                        }
                        //新增
                        TextWatcher watcher = new SimpeTextWather() {
                            // Only afterTextChanged is overridden. An empty field stores an empty
                            // string in the bean rather than leaving older content there.
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (TextUtils.isEmpty(s)) {
                                    line.setContent("");
                                } else {
                                    line.setContent(s.toString());
                                }
                            }
                        };
                        viewHolder.et_business_content.addTextChangedListener(watcher);
                        viewHolder.et_business_content.setTag(watcher);
                    }
                }
            }
        } else {
            // Read-only mode. Only hidden, websiteurl, fileurl, dormfujian and jcfujian get their
            // own layouts; every other way, including null, shows content in tv_business_teacher.
            if ("hidden".equals(line.getWay())) {
                viewHolder.fl_pic.setVisibility(View.GONE);
                viewHolder.fl_pictwo.setVisibility(View.GONE);
                viewHolder.ll_businessadapter.setVisibility(View.GONE);
                viewHolder.view_view.setVisibility(View.GONE);
            } else if ("websiteurl".equals(line.getWay())) {
                // Shows the button row. Its button asks the host to open the row's link through
                // click_webview.
                viewHolder.ll_button.setVisibility(View.VISIBLE);
                viewHolder.tv_spinner_item.setVisibility(View.GONE);
                viewHolder.ll_business_student.setVisibility(View.GONE);
                viewHolder.et_business_content.setVisibility(View.GONE);
                viewHolder.tv_business_teacher.setVisibility(View.GONE);
                viewHolder.bt_thing.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        clickinview.click_webview(position, v);
                    }
                });

            } else if ("fileurl".equals(line.getWay())) {
                viewHolder.tv_spinner_item.setVisibility(View.GONE);
                viewHolder.ll_business_student.setVisibility(View.GONE);
                viewHolder.et_business_content.setVisibility(View.GONE);
                viewHolder.tv_business_teacher.setVisibility(View.GONE);

                isboole = true;
            } else if ("dormfujian".equals(line.getWay())) {
                viewHolder.fl_pic.setVisibility(View.VISIBLE);
                viewHolder.fl_pictwo.setVisibility(View.GONE);
                viewHolder.tv_spinner_item.setVisibility(View.GONE);
                viewHolder.ll_business_student.setVisibility(View.GONE);
                viewHolder.et_business_content.setVisibility(View.GONE);
                viewHolder.tv_business_teacher.setVisibility(View.GONE);
                viewHolder.iv_grid_item.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        clickinview.click_dorm(position, v);
                    }
                });

            } else if ("jcfujian".equals(line.getWay())) {
                viewHolder.fl_pic.setVisibility(View.GONE);
                viewHolder.fl_pictwo.setVisibility(View.VISIBLE);
                viewHolder.tv_spinner_item.setVisibility(View.GONE);
                viewHolder.ll_business_student.setVisibility(View.GONE);
                viewHolder.et_business_content.setVisibility(View.GONE);
                viewHolder.tv_business_teacher.setVisibility(View.GONE);
                viewHolder.iv_grid_itemtwo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        clickinview.click_dormtwo(position, v);
                    }
                });
            } else {

                viewHolder.fl_pic.setVisibility(View.GONE);
                viewHolder.fl_pictwo.setVisibility(View.GONE);
                viewHolder.ll_businessadapter.setVisibility(View.VISIBLE);
                viewHolder.view_view.setVisibility(View.VISIBLE);
                viewHolder.tv_spinner_item.setVisibility(View.GONE);
                viewHolder.ll_business_student.setVisibility(View.GONE);
                viewHolder.et_business_content.setVisibility(View.GONE);
                viewHolder.tv_business_teacher.setVisibility(View.VISIBLE);
            }
        }
        // Images are bound for every row, whatever its way or isBianji(), once the branches above
        // have run. A row without a bitmap gets the placeholder, not a recycled row's picture.
        if (line.getBitmap() != null) {
            viewHolder.iv_grid_item.setImageBitmap(line.getBitmap());
        } else {
            viewHolder.iv_grid_item.setImageResource(R.drawable.bg_take_photo);
        }
        if (line.getGetBitmap() != null) {
            viewHolder.iv_grid_itemtwo.setImageBitmap(line.getGetBitmap());
        } else {
            viewHolder.iv_grid_itemtwo.setImageResource(R.drawable.bg_take_photo);
        }
        // Text is filled only after the branches, because which widget shows the content is known
        // only once they have set visibility. The EditText wins over tv_business_teacher.
        if (viewHolder.et_business_content.getVisibility() == View.VISIBLE) {
            // setText fires the watcher attached during this bind, which writes the same content
            // back into the bean. For a fillin row it also reformats the text, for example a
            // stored 012 becomes 0.
            if (TextUtils.isEmpty(line.getContent())) {
                viewHolder.et_business_content.setText("");
            } else {
                viewHolder.et_business_content.setText(line.getContent());
            }
        } else if (viewHolder.tv_business_teacher.getVisibility() == View.VISIBLE) {
            // This reads the same bean as line from the static list.
            if (TextUtils.isEmpty(CheckoutroomActivity.businessBeans.get(position).getContent())) {
                // With empty content, each of the three named ways gets its own placeholder and
                // every other way gets a generic one. With a null way nothing is written, so the
                // view keeps its previous text and hint.
                if (line.getWay() != null) {
                    if (line.getWay().equals("teacherbut")) {
                        viewHolder.tv_business_teacher.setText("");
                        viewHolder.tv_business_teacher.setHint("请选择老师");
                        viewHolder.tv_business_teacher.setHintTextColor(Color.parseColor("#E0E0E0"));
                    } else if (line.getWay().equals("datebut")) {
                        viewHolder.tv_business_teacher.setText("");
                        viewHolder.tv_business_teacher.setHint("请选择时间");
                        viewHolder.tv_business_teacher.setHintTextColor(Color.parseColor("#E0E0E0"));
                    } else if (line.getWay().equals("datebutreturn")) {
                        viewHolder.tv_business_teacher.setText("");
                        viewHolder.tv_business_teacher.setHint("请选择时间");
                        viewHolder.tv_business_teacher.setHintTextColor(Color.parseColor("#E0E0E0"));
                    } else {
                        viewHolder.tv_business_teacher.setText("");
                        viewHolder.tv_business_teacher.setHint("请选择");
                        viewHolder.tv_business_teacher.setHintTextColor(Color.parseColor("#E0E0E0"));
                    }
                }
            } else {
                viewHolder.tv_business_teacher.setText(CheckoutroomActivity.businessBeans.get(position).getContent());
            }
        }
        // Set on every bind, even when tv_business_teacher is hidden. The way is tested at tap
        // time, and only teacherbut, datebut, datebutreturn and dkteabut call back; any other way
        // does nothing.
        viewHolder.tv_business_teacher.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A row with no way ignores taps instead of failing on the string comparisons
                // below.
                if (line.getWay() == null) {
                    return;
                }
                if (line.getWay().equals("teacherbut")) {
                    clickinview.click_four(position);
                } else if (line.getWay().equals("datebut")) {
                    clickinview.click_THREE(position);
                } else if (line.getWay().equals("datebutreturn")) {
                    clickinview.click_time(position);
                } else if (line.getWay().equals("dkteabut")) {
                    clickinview.click_dkteabut(position, v);
                }
            }
        });
        return convertView;

    }


    /**
     * Left empty. getView here builds and binds rows directly and never calls it.
     */
    @Override
    protected void convert(BaseViewthreeHolder holder, T t, int position) {
    }

    /**
     * Caches a row's child views on the row's tag, so recycled rows skip findViewById. One holder
     * belongs to one inflated view for its whole life.
     */
    static class ViewHolder {
        ImageView iv_grid_item;
        ImageView iv_grid_itemtwo;
        ImageView iv_gridview_delete;
        ImageView iv_gridview_deletetwo;
        TextView tv_business_title;
        TextView ll_business_student;
        EditText et_business_content;
        /**
         * The EditText's input type as inflated. It is used to undo the numeric mode a fillin bind
         * puts on a recycled field.
         */
        int defaultInputType;
        TextView tv_student_name;
        TextView tv_student_class;
        TextView tv_spinner_item;
        TextView tv_business_teacher;
        LinearLayout ll_businessadapter;
        Button bt_thing;
        LinearLayout ll_button;
        FrameLayout fl_pic;
        FrameLayout fl_pictwo;
        View view_view;

    }

}
