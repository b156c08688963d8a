package com.pelveno.lqz.ui.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.guoqi.actionsheet.ActionSheet;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.bean.AddPicBean;
import com.pelveno.lqz.bean.BiaodanBean;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.groupchat.SelectTransferActivity;
import com.pelveno.lqz.ui.uip.BanliclickUIP;
import com.pelveno.lqz.ui.uip.BohuiclickUIP;
import com.pelveno.lqz.ui.uip.BohuimesUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomsendUIP;
import com.pelveno.lqz.ui.uip.DaibanAgreeUIP;
import com.pelveno.lqz.ui.uip.DaibanclickUIP;
import com.pelveno.lqz.ui.uip.GlassUIP;
import com.pelveno.lqz.ui.uip.PermissionUIP;
import com.pelveno.lqz.ui.uip.PictureunloadUIP;
import com.pelveno.lqz.ui.uip.PoptwoUIP;
import com.pelveno.lqz.ui.uip.StudentidUIP;
import com.pelveno.lqz.ui.uip.TeacherUIP;
import com.pelveno.lqz.ui.uip.XueyuanUIP;
import com.pelveno.lqz.util.CompressImgUtil;
import com.pelveno.lqz.util.CustomPopupWindow;
import com.pelveno.lqz.util.ImagesLook;
import com.pelveno.lqz.util.NormalUtils;
import com.pelveno.lqz.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for filling in a form whose rows live in businessBeans. Rows are addressed by index, and
 * each row's getWay() decides how picked or captured photos are stored. Activity results are
 * routed by request code: 0 comes from SelectTransferActivity, 1 from Matisse, 2 from the camera,
 * and 3 to 5 carry selection extras.
 */
public class CheckoutroomActivity extends BaseActivity implements CheckoutroomUIP.CheckoutroomUIPface, BusinessListAdapter.clickinview
        , CheckoutroomsendUIP.CheckoutroomsendUIPface, ActionSheet.OnActionSheetSelected, DaibanclickUIP.DaibanclickUIPface
        , DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface, BohuiclickUIP.BohuiclickUIPface, BanliclickUIP.BanliclickUIPface
        , StudentidUIP.StudentidUIPface, AddPicAdapter.Delete, PictureunloadUIP.PictureunloadUIPface
        , XueyuanUIP.XueyuanUIPface, GlassUIP.GlassUIPface, TeacherUIP.TeacherUIPface, PermissionUIP.PermissionUIPface, PoptwoUIP.PoptwoUIPface {

    private ArrayList<String> mListSgqm;
    private ArrayList<String> mListSgqms;
    private ArrayList<String> mListSgqmss;
    private BiaodanBean.DataBean dataBeans;

    private TimePickerView pvTime;
    private TimePickerView pvTimetwo;
    private File outputImage;
    private Uri imageUri;
    private AddPicAdapter addPicAdapter;
    private String s;
    private StringBuffer stringBuffer;

    private List<AddPicBean> picturelist;
    private String workId;
    private int insetposition;
    private int insettime;
    private int gridposition;
    private PictureunloadUIP pictureunloadUIP;
    /**
     * Public and static, so the list outlives this activity and is shared with any code that reads
     * it. Every index used here, including the fixed 0, 6 and 12 to 14, must exist in it.
     */
    public static List<BusinessBean> businessBeans;
    private List<String> nickNames;
    private XueyuanUIP xueyuanUIP;
    private List<String> jcfclist;
    private List<String> yuanxivalue;
    private List<String> yuanxiid;
    private AddPicBean addPicBean;
    private PoptwoUIP poptwoUIP;
    private BusinessListAdapter businessListAdapter;
    /**
     * These flags are static and survive the activity. onDestroy resets them so that the next
     * instance starts with no picture marked as present.
     */
    public static boolean ispicadd = false;
    public static boolean isgetBitmap = false;
    public static boolean isgetBitmaptwo = false;
    public static boolean ispicaddtwo = false;


    @Override
    public void click_dormtwo(int position, View v) {
        gridposition = position;
        // Once a "jcfujian" picture is present, tapping the tile previews it. Otherwise the tap
        // starts taking a new one.
        if (isgetBitmaptwo) {
            ImagesLook.getInstance().show(this, v, mListSgqmss, position);
        } else {

            boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                //申请CAMERA权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);

            } else {
                ActionSheet.showSheet(this, this, null);
            }

        }
    }

    @Override
    public void click_dormdeletetwo(int position, View v) {
        gridposition = position;
        //进行删除的接口请求
        pictureunloadUIP.deletepic(jcfclist.get(0));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_take_photo);
        // The bg_take_photo placeholder restores the empty tile. Clearing both flags makes the
        // next tap on it take a photo instead of opening a preview.
        businessBeans.get(gridposition).setGetBitmap(bitmap);
        businessListAdapter.notifyDataSetChanged();
        isgetBitmaptwo = false;
        ispicaddtwo = false;
    }

    @Override
    public void click_THREE(int position) {
        insetposition = position;
        pvTime.show();
    }

    @Override
    public void click_time(int position) {
        // Row 0 holds the application type, and empty content means none has been chosen yet. When
        // the type is "代课", the adjusted class time row is refused.
        if (businessBeans.get(0).getContent().equals("")) {
            ToastUtil.showToast(this, "请选择申请类型");
        } else if (businessBeans.get(position).getTitle().equals("调整后上课时间") && businessBeans.get(0).getItem().equals("代课")) {
            ToastUtil.showToast(this, "无需选择调整后上课时间");
        } else {
            insettime = position;
            pvTimetwo.show();
        }

    }

    @Override
    public void click_four(int id) {
        Intent intent = new Intent(this, SelectTransferActivity.class);
        intent.putExtra("type", "biaodanlaoshi");
        intent.putExtra("position", id);
        startActivityForResult(intent, 0);
    }

    @Override
    public void click_dialog(int id, View v) {
        dialogselectStudent();
    }

    @Override
    public void click_yuanxi(int id, View v) {
        // Copied into a final local so the item click listener below can use it.
        final int inset = id;
        List<String> twolist = new ArrayList<>();
        // The adapter gets its own copy of the labels.
        twolist.addAll(yuanxivalue);
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_layout)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_popUpWindow_bottom)
                .build();
        ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);
        ArrayAdapter<String> gongchengadapter = new ArrayAdapter<String>(this, R.layout.popup_list, twolist) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };

        lv_list.setAdapter(gongchengadapter);
        customPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // yuanxivalue and yuanxiid are parallel lists. The row shows the label as its item
                // and keeps the id at the same index as its content.
                businessBeans.get(inset).setItem(yuanxivalue.get(position));
                businessBeans.get(inset).setContent(yuanxiid.get(position));
                businessListAdapter.notifyDataSetChanged();
                xueyuanUIP.xueyuan(workId, dataBeans.get_formId(), yuanxiid.get(position));
                customPopupWindow.dismiss();
            }
        });
    }


    /**
     * 获取权限返回信息
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so that case is treated as a
        // denial.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启权限", Toast.LENGTH_LONG).show();
        }
    }

    private void openCamera() {
        // 创建File对象，用于存储拍照后的照片
        outputImage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg");
        // 隐式调用，调用系统相机
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Builds a comma-joined list of the selected names, dropping the last comma each
                // time through the loop. For example, ["A","B"] gives "A,B". An empty list leaves
                // worknumbers null, and the row content is set to null.
                StringBuffer stringBuffer = new StringBuffer();
                String worknumbers = null;
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    nickNames = bundle.getStringArrayList("nickNames");
                    int targetPosition = bundle.getInt("position");
                    for (int i = 0; i < nickNames.size(); i++) {
                        stringBuffer.append(nickNames.get(i) + ",");
                        worknumbers = String.valueOf(stringBuffer).substring(0, String.valueOf(stringBuffer).length() - 1);
                    }

                    businessBeans.get(targetPosition).setContent(worknumbers);
                    businessListAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                // gridposition is the tile tapped before the picker opened. The row's way chooses
                // the bitmap slot, the path list and the flags to update.
                if (businessBeans.get(gridposition).getWay().equals("dormfujian")) {
                    if (resultCode == RESULT_OK) {
                        // Single-picture rows take only the first picked path.
                        Bitmap photo = NormalUtils.picCompress(Matisse.obtainPathResult(data).get(0), 2);
                        businessBeans.get(gridposition).setBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmap = true;
                        ispicadd = true;
                        // A copy recompressed at quality 80 goes into /yasuopic/. That copy is
                        // uploaded, while the preview uses the subsampled bitmap.
                        s = CompressImgUtil.compressImage(Matisse.obtainPathResult(data).get(0), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        mListSgqms.add(s);
                        pictureunloadUIP.unload(file);
                    }
                } else if (businessBeans.get(gridposition).getWay().equals("jcfujian")) {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo = NormalUtils.picCompress(Matisse.obtainPathResult(data).get(0), 2);
                        businessBeans.get(gridposition).setGetBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmaptwo = true;
                        ispicaddtwo = true;
                        s = CompressImgUtil.compressImage(Matisse.obtainPathResult(data).get(0), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        mListSgqmss.add(s);
                        pictureunloadUIP.unload(file);
                    }

                } else {
                    if (resultCode == RESULT_OK) {
                        // Every picked image is added to the picture grid and uploaded one at a
                        // time.
                        for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                            Bitmap photo = NormalUtils.picCompress(Matisse.obtainPathResult(data).get(i), 2);
                            AddPicBean addPicBean = new AddPicBean();
                            addPicBean.setAdd(false);
                            addPicBean.setBitmap(photo);
                            addPicBean.setPath(Matisse.obtainPathResult(data).get(i));
                            s = CompressImgUtil.compressImage(Matisse.obtainPathResult(data).get(i), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                            mListSgqm.add(s);
                            File file = new File(s);
                            // Inserts before the last entry so the add tile stays at the end. For
                            // example, [A, +] becomes [A, B, +]. This requires picturelist to hold
                            // at least that one entry.
                            picturelist.add(picturelist.size() - 1, addPicBean);
                            addPicAdapter.notifyDataSetChanged();
                            pictureunloadUIP.unload(file);
                        }
                    }
                }
                break;
            case 2:
                if (businessBeans.get(gridposition).getWay().equals("dormfujian")) {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo;
                        // Rotation is applied only when EXIF reports a turn. Skipping it for 0
                        // avoids an extra bitmap copy.
                        if (readPictureDegree(imageUri.getPath()) != 0) {
                            photo = rotaingImageView(readPictureDegree(imageUri.getPath()), NormalUtils.picCompress(imageUri.getPath(), 2));
                        } else {
                            photo = NormalUtils.picCompress(imageUri.getPath(), 2);
                        }
                        businessBeans.get(gridposition).setBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmap = true;
                        ispicadd = true;
                        s = CompressImgUtil.compressImage(imageUri.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        mListSgqms.add(s);
                        pictureunloadUIP.unload(file);
                    }
                } else if (businessBeans.get(gridposition).getWay().equals("jcfujian")) {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo;
                        if (readPictureDegree(imageUri.getPath()) != 0) {
                            photo = rotaingImageView(readPictureDegree(imageUri.getPath()), NormalUtils.picCompress(imageUri.getPath(), 2));
                        } else {
                            photo = NormalUtils.picCompress(imageUri.getPath(), 2);
                        }
                        businessBeans.get(gridposition).setGetBitmap(photo);
                        businessListAdapter.notifyDataSetChanged();
                        isgetBitmaptwo = true;
                        ispicaddtwo = true;
                        s = CompressImgUtil.compressImage(imageUri.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        File file = new File(s);
                        mListSgqmss.add(s);
                        pictureunloadUIP.unload(file);
                    }
                } else {
                    if (resultCode == RESULT_OK) {
                        Bitmap photo;
                        if (readPictureDegree(imageUri.getPath()) != 0) {
                            photo = rotaingImageView(readPictureDegree(imageUri.getPath()), NormalUtils.picCompress(imageUri.getPath(), 2));
                        } else {
                            photo = NormalUtils.picCompress(imageUri.getPath(), 2);
                        }
                        AddPicBean addPicBean = new AddPicBean();
                        addPicBean.setAdd(false);
                        addPicBean.setBitmap(photo);
                        addPicBean.setPath(imageUri.getPath());
                        s = CompressImgUtil.compressImage(imageUri.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/" + System.currentTimeMillis() + ".jpg", 80);
                        mListSgqm.add(s);
                        File file = new File(s);
                        picturelist.add(picturelist.size() - 1, addPicBean);
                        addPicAdapter.notifyDataSetChanged();
                        pictureunloadUIP.unload(file);
                    }
                }
                break;
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    bundle.getInt("position");
                    // These rows are fixed positions in the form. Row 14 copies both its content
                    // and its item from row 6.
                    businessBeans.get(12).setContent(bundle.getString("nickNames"));
                    businessBeans.get(13).setContent(bundle.getString("mSelectPositions"));
                    businessBeans.get(14).setContent(businessBeans.get(6).getContent());
                    businessBeans.get(12).setItem(bundle.getString("nickNames"));
                    businessBeans.get(13).setItem(bundle.getString("mSelectPositions"));
                    businessBeans.get(14).setItem(businessBeans.get(6).getItem());
                    businessListAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (data != null) {
                    // Results 4 and 5 are handled the same way: the returned valuelist is sent
                    // together with workId.
                    String valuelist = data.getExtras().getString("valuelist");
                    poptwoUIP.poptwo(workId, valuelist);

                }
                break;
            case 5:
                if (data != null) {
                    String valuelist = data.getExtras().getString("valuelist");
                    poptwoUIP.poptwo(workId, valuelist);

                }
                break;
        }

    }

    /**
     * 旋转图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap returnBm = null;
        try {
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bitmap;
        }
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flags so that a later instance of this screen does not start in
        // preview mode.
        isgetBitmap = false;
        isgetBitmaptwo = false;
        ispicadd = false;
        ispicaddtwo = false;
    }

    //读取图片的旋转的角度
    public static int readPictureDegree(String path) {
        // 参数path是图片的绝对路径
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Writes bm as JPEG at quality 80 into /yasuopic/, replacing any file of the same name. mkdir
     * creates only the last directory level.
     */
    private File saveFile(Bitmap bm, String filename) throws IOException {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yasuopic/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Glide's get() blocks, so the load runs off the main thread. The result is center-cropped to
     * 500 by 500. A failed load gives a null bitmap, which is still added to the grid.
     */
    public void initNetWorkImage(final String imgUrl, final Activity context, boolean isAdd) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = drawableToBitmap2(Glide.with(context).load(imgUrl).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.error).centerCrop().error(R.mipmap.error)).into(500, 500).get());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                String fileName = System.currentTimeMillis() + ".jpg";
                AddPicBean addPicBean = new AddPicBean();
                addPicBean.setAdd(isAdd);
                addPicBean.setBitmap(bitmap);
                // Inserts before the trailing add tile, the same way as for local pictures.
                picturelist.add(picturelist.size() - 1, addPicBean);
                addPicAdapter.notifyDataSetChanged();


            }
        }.execute();
    }

    /**
     * Loads a remote image into the bitmap slot chosen by type. Types other than "dormfujian" and
     * "jcfujian" are ignored.
     */
    public void initNetWorkImagepic(final String imgUrl, final int position, final String type, final Activity context) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = drawableToBitmap2(Glide.with(context).load(imgUrl).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.error).centerCrop().error(R.mipmap.error)).into(500, 500).get());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (type.equals("dormfujian")) {
                    businessBeans.get(position).setBitmap(bitmap);
                    businessListAdapter.notifyDataSetChanged();
                } else if (type.equals("jcfujian")) {
                    businessBeans.get(position).setGetBitmap(bitmap);
                    businessListAdapter.notifyDataSetChanged();
                }


            }
        }.execute();
    }

    /**
     * Works only for a BitmapDrawable. Any other drawable throws ClassCastException, which the
     * callers above catch and turn into a null bitmap.
     */
    public static final Bitmap drawableToBitmap2(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    @Override
    public void daibanclicksendInfo(String result) {

    }

}
