/*
 * Shows a list of posts in a RecyclerView, choosing one of four row layouts by how many picture
 * URLs each post carries. getItemViewType splits each post's semicolon-separated URL string and
 * maps the count to a layout code. onCreateViewHolder inflates the matching layout into one of
 * four holder classes. onBindViewHolder casts the holder back by that same code to fill time,
 * text, pictures, a visibility label and click handlers. All three methods read the one list given
 * to the constructor, so the view-type code and the holder cast must stay in step.
 */
package app.galvalor.com.galvalor.otherUserHome.adaper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.small_home.bean.FindMyHomeBean;
import app.galvalor.com.galvalor.small_home.listener.OnSamllListener;

import com.mylib.lib.util.ImageLoadUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose view types are the picture-count constants below, not positions; the holder type a
 * row gets is fixed by its post's URL count.
 */
public class OtherUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list. The constructor replaces the empty default with the caller's
     * own list reference, so the caller's later changes to that list are what the adapter shows
     * once it is notified. It must not be null, since getItemCount and every bind call size() or
     * get() on it.
     */
    private List<FindMyHomeBean.DataBean> datas=new ArrayList<>();
    private Context context;
    /**
     * Optional callback target; when null, onBindViewHolder attaches no handlers to the pictures
     * or the like icon.
     */
    private OnSamllListener listener;
    // 一张图片
    public static final int ONE_IMG = 1;
    // 2张图片
    public static final int TWO_IMG = 2;
    // 3张图片
    public static final int THREE_IMG = 3;
    // 4张图片
    public static final int FOUR_IMG = 4;

    /**
     * 构造函数传入上下文 列表数据源 监听器
     * @param context
     * @param datas
     * @param listener
     */
    public OtherUserAdapter(Context context, List<FindMyHomeBean.DataBean> datas, OnSamllListener listener){
        this.context=context;
        this.datas=datas;
        this.listener=listener;
    }

    /**
     * Inflates the layout for the code from getItemViewType with attachToRoot false, because
     * RecyclerView adds the view to parent itself. Codes 1 to 4 each pair one layout with one
     * holder class, and that pairing is what the casts in onBindViewHolder depend on.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null unless one of the four cases below matches.
        RecyclerView.ViewHolder holder=null;

        switch (viewType){
            case ONE_IMG:
                View oneView= LayoutInflater.from(context).inflate(R.layout.item_smallhome_one,parent,false);
                holder=new OneHolder(oneView);
                break;
            case TWO_IMG:
                View twoView=LayoutInflater.from(context).inflate(R.layout.item_smallhome_two,parent,false);
                holder=new TwoHolder(twoView);
                break;
            case THREE_IMG:
                View threeView=LayoutInflater.from(context).inflate(R.layout.item_smallhome_three,parent,false);
                holder=new ThreeHolder(threeView);
                break;
            case FOUR_IMG:
                View four=LayoutInflater.from(context).inflate(R.layout.item_smallhome_four,parent,false);
                holder=new FourHolder(four);
                break;
        }

        return holder;
    }

    /**
     * Fills a new or recycled holder for the post at position. Each branch hides the delete icon,
     * sets the time and text, loads the first N URLs into the N picture views, and labels the row
     * from the post's type field. Each cast is valid only because getItemViewType returned the
     * same code for this position when the holder was made.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // With an empty list no branch runs and the holder is left as it was.
        if (datas.size()>0) {
            switch (getItemViewType(position)){
                case ONE_IMG:
                    ((OneHolder) holder).imgDelete.setVisibility(View.INVISIBLE);
                    ((OneHolder) holder).tvTime.setText(datas.get(position).getTimes());
                    // Only the first element is used; a single URL such as "a.jpg" splits into a
                    // one-element array.
                    String[] imgs=datas.get(position).getImgurls().split(";");
                    ImageLoadUtils.LoadImgNormal(context,imgs[0],((OneHolder) holder).imgOne);
                    ((OneHolder) holder).tvCon.setText(datas.get(position).getContext());

                    // A type of "0" shows the public label, and any other value shows the private
                    // label. getType() must not be null, or equals() throws.
                    if (datas.get(position).getType().equals("0")){
                        ((OneHolder) holder).tvPublic.setText("公开");

                    }else {
                        ((OneHolder) holder).tvPublic.setText("私密");
                    }

                    // The handler captures the position passed to this bind call, so a tap reports
                    // the index the row had when it was last bound.
                    if (listener != null) {
                        ((OneHolder) holder).imgOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onImgOneClick(position);
                            }
                        });
                    }

                    if (listener != null) {
                        ((OneHolder) holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the post id turned into a string by concatenation with
                                // "", together with the tapped view.
                                listener.onZan(""+datas.get(position).getId(),v);
                            }
                        });
                    }
                    break;

                case TWO_IMG:
                    ((TwoHolder) holder).imgDelete.setVisibility(View.INVISIBLE);
                    ((TwoHolder) holder).tvTime.setText(datas.get(position).getTimes());
                    // A string such as "a.jpg;b.jpg" splits into two elements, which go to the
                    // left and right pictures in that order.
                    String[] imgsTwo=datas.get(position).getImgurls().split(";");
                    ImageLoadUtils.LoadImgNormal(context,imgsTwo[0],((TwoHolder) holder).imgTwoLeft);
                    ImageLoadUtils.LoadImgNormal(context,imgsTwo[1],((TwoHolder) holder).imgTwoRhght);
                    ((TwoHolder) holder).tvCon.setText(datas.get(position).getContext());

                    if (datas.get(position).getType().equals("0")){
                        ((TwoHolder) holder).tvPublic.setText("公开");
                    }else {
                        ((TwoHolder) holder).tvPublic.setText("私密");
                    }

                    // Both pictures call the same onImgOneClick with only the row position, so the
                    // listener cannot tell which picture was tapped.
                    if (listener != null) {
                        ((TwoHolder) holder).imgTwoLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsTwo=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((TwoHolder) holder).imgTwoRhght.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgsTwo=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });

                        // This check is nested inside the outer listener check, so the like
                        // handler is set under the same condition as the picture handlers.
                        if (listener != null) {
                            ((TwoHolder) holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onZan(""+datas.get(position).getId(),v);
                                }
                            });
                        }
                    }
                    break;

                case THREE_IMG:
                    ((ThreeHolder)holder).imgDelete.setVisibility(View.INVISIBLE);
                    ((ThreeHolder)holder).tvTime.setText(datas.get(position).getTimes());
                    // Three URLs fill the left, center and right pictures, in index order 0, 1, 2.
                    String[] imgsThree=datas.get(position).getImgurls().split(";");
                    ImageLoadUtils.LoadImgNormal(context,imgsThree[0],((ThreeHolder)holder).imgThreeLeft);
                    ImageLoadUtils.LoadImgNormal(context,imgsThree[1],((ThreeHolder)holder).imgThreeCenter);
                    ImageLoadUtils.LoadImgNormal(context,imgsThree[2],((ThreeHolder)holder).imgThreeRhght);
                    ((ThreeHolder)holder).tvCon.setText(datas.get(position).getContext());

                    if (datas.get(position).getType().equals("0")){
                        ((ThreeHolder) holder).tvPublic.setText("公开");
                    }else {
                        ((ThreeHolder) holder).tvPublic.setText("私密");
                    }

                    // Each of the three pictures reports onImgOneClick with the row position only.
                    if (listener != null) {
                        ((ThreeHolder) holder).imgThreeLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsThree=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((ThreeHolder) holder).imgThreeCenter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsThree=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((ThreeHolder) holder).imgThreeRhght.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsThree=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                    }

                    // The like icon gets its handler in a separate check from the pictures, unlike
                    // the two-picture branch, though the condition is the same.
                    if (listener != null) {
                        ((ThreeHolder) holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onZan(""+datas.get(position).getId(),v);
                            }
                        });
                    }

                    break;

                // Posts with five or more URLs also arrive here. Only indices 0 to 3 are loaded,
                // so "a;b;c;d;e" shows a to d.
                case FOUR_IMG:
                    ((FourHolder)holder).imgDelete.setVisibility(View.INVISIBLE);
                    ((FourHolder)holder).tvTime.setText(datas.get(position).getTimes());
                    String[] imgsFour=datas.get(position).getImgurls().split(";");
                    ImageLoadUtils.LoadImgNormal(context,imgsFour[0],((FourHolder)holder).imgTopLeft);
                    ImageLoadUtils.LoadImgNormal(context,imgsFour[1] ,((FourHolder)holder).imgTopRight);
                    ImageLoadUtils.LoadImgNormal(context,imgsFour[2] ,((FourHolder)holder).imgBottomLeft);
                    ImageLoadUtils.LoadImgNormal(context,imgsFour[3],((FourHolder)holder).imgBottomRight);
                    ((FourHolder)holder).tvCon.setText(datas.get(position).getContext()+"");

                    if (datas.get(position).getType().equals("0")){
                        ((FourHolder) holder).tvPublic.setText("公开");
                    }else {
                        ((FourHolder) holder).tvPublic.setText("私密");
                    }

                    // All four pictures report the same position-only onImgOneClick callback.
                    if (listener != null) {
                        ((FourHolder) holder).imgTopLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsFour=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((FourHolder) holder).imgTopRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsFour=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((FourHolder) holder).imgBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsFour=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((FourHolder) holder).imgBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String[] imgsFour=datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                    }

                    if (listener != null) {
                        ((FourHolder) holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onZan(""+datas.get(position).getId(),v);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * One row per post in the shared list.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Derives the layout code from the number of URLs in the post. For "a.jpg;b.jpg;c.jpg", split
     * gives 3 elements, which maps to THREE_IMG. String.split drops trailing empty strings, so
     * "a.jpg;b.jpg;" counts as 2 and maps to TWO_IMG. The URL string must not be null.
     */
    @Override
    public int getItemViewType(int position) {

        int type=0;
        if (datas.size()>0) {

            // The same split is repeated in onBindViewHolder, and the element count here decides
            // how many indices that method reads.
            String[] imgs = datas.get(position).getImgurls().split(";");

            switch (imgs.length) {
                case 1:
                    type = ONE_IMG;
                    break;

                case 2:
                    type = TWO_IMG;
                    break;

                case 3:
                    type = THREE_IMG;
                    break;

                case 4:
                    type = FOUR_IMG;
                    break;

                // Five or more URLs show their first four in the four-picture row.
                default:
                    type = FOUR_IMG;
                    break;
            }
        }else {
            // Empty-list fallback. RecyclerView's default type is 0, which matches none of the
            // four codes.
            type = super.getItemViewType(position);
        }

        return type;
    }


    /**
     * Holder for single-picture rows built from item_smallhome_one. The constructor passes the
     * inflated view to AutoUtils.autoSize, then looks up each child by ID. Each ID must exist in
     * that layout, or findViewById returns null and the first bind that touches the field throws.
     */
    class OneHolder extends RecyclerView.ViewHolder{

        public ImageView imgOne,imgDianZan,imgDelete;
        public TextView tvCon,tvPublic,tvDianZanCount,tvTime;
        public OneHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            imgOne=itemView.findViewById(R.id.img_one_item);
            imgDianZan=itemView.findViewById(R.id.img_one_dianzan);
            tvCon=itemView.findViewById(R.id.tv_one_item);
            tvTime=itemView.findViewById(R.id.tv_ome_time);
            tvDianZanCount=itemView.findViewById(R.id.tv_one_dianzan_count);
            tvPublic=itemView.findViewById(R.id.tv_one_gongkai);
            imgDelete=itemView.findViewById(R.id.tv_one_delete);
        }
    }

    /**
     * Holder for two-picture rows from item_smallhome_two. It follows the same pattern as
     * OneHolder, with left and right picture fields filled from indices 0 and 1 during binding.
     */
    class TwoHolder extends RecyclerView.ViewHolder{

        public ImageView imgTwoLeft,imgTwoRhght,imgDelete,imgDianZan;
        public TextView tvCon,tvPublic,tvDianZanCount,tvTime;
        public TwoHolder(View itemView ) {
            super(itemView);

            AutoUtils.autoSize(itemView);
            imgTwoLeft=itemView.findViewById(R.id.img_two_item_left);
            imgTwoRhght=itemView.findViewById(R.id.img_two_item_right);
            imgDianZan=itemView.findViewById(R.id.img_two_dianzan);
            tvCon=itemView.findViewById(R.id.tv_two_item);
            tvTime=itemView.findViewById(R.id.tv_two_time);
            tvDianZanCount=itemView.findViewById(R.id.tv_two_dianzan_count);
            tvPublic=itemView.findViewById(R.id.tv_two_gongkai);
            imgDelete=itemView.findViewById(R.id.tv_two_delete);
        }
    }

    /**
     * Holder for three-picture rows from item_smallhome_three. The field order differs from the
     * layout order, but binding assigns indices 0, 1 and 2 to left, center and right by name.
     */
    class ThreeHolder extends RecyclerView.ViewHolder{

        public ImageView imgThreeLeft,imgThreeRhght,imgThreeCenter,imgDianZan,imgDelete;
        public TextView tvCon,tvPublic,tvDianZanCount,tvTime;
        public ThreeHolder(View itemView) {
            super(itemView);

            AutoUtils.autoSize(itemView);
            imgThreeLeft=itemView.findViewById(R.id.img_three_item_left);
            imgThreeRhght=itemView.findViewById(R.id.img_three_item_right);
            imgThreeCenter=itemView.findViewById(R.id.img_three_item_center);
            imgDianZan=itemView.findViewById(R.id.img_three_dianzan);
            tvCon=itemView.findViewById(R.id.tv_three_item);
            tvTime=itemView.findViewById(R.id.tv_three_time);
            tvDianZanCount=itemView.findViewById(R.id.tv_three_dianzan_count);
            tvPublic=itemView.findViewById(R.id.tv_three_gongkai);
            imgDelete=itemView.findViewById(R.id.tv_three_delete);
        }
    }

    /**
     * Holder for four-picture rows from item_smallhome_four. It is also used for posts with more
     * than four URLs. The top-left, top-right, bottom-left and bottom-right fields receive URL
     * indices 0 to 3 in that order.
     */
    class FourHolder extends RecyclerView.ViewHolder{

        public ImageView imgTopLeft,imgTopRight,imgBottomLeft,imgBottomRight,imgDianZan,imgDelete;
        public TextView tvCon,tvPublic,tvDianZanCount,tvTime;
        public FourHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            imgTopLeft=itemView.findViewById(R.id.img_four_top_left);
            imgTopRight=itemView.findViewById(R.id.img_four_top_right);
            imgBottomLeft=itemView.findViewById(R.id.img_four_bottom_left);
            imgBottomRight=itemView.findViewById(R.id.img_four_bottom_right);
            imgDianZan=itemView.findViewById(R.id.img_four_dianzan);
            tvCon=itemView.findViewById(R.id.tv_four_item);
            tvTime=itemView.findViewById(R.id.tv_four_time);
            tvDianZanCount=itemView.findViewById(R.id.tv_four_dianzan_count);
            tvPublic=itemView.findViewById(R.id.tv_four_gongkai);
            imgDelete=itemView.findViewById(R.id.tv_four_delete);
        }
    }

}
