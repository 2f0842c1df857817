/*
 * Feeds a RecyclerView with posts from FindMyHomeBean.DataBean and picks one of four row layouts
 * by how many image URLs a post holds. getItemViewType splits each post's semicolon-separated
 * imgurls and maps the count to a type constant. onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder recomputes the type for the position, casts the holder back and
 * fills in time, text, the visibility label and the pictures. Taps on the delete icon, any picture
 * and the like icon go to the OnSamllListener with the row position or the post id.
 */
package app.galvalor.com.galvalor.small_home.adaper;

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
 * Uses the base ViewHolder type so one adapter can serve four holder classes. Each bind must
 * therefore cast to the class that onCreateViewHolder built for the same view type.
 */
public class MyHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids whose values equal the picture count they stand for, so getItemViewType maps
     * counts 1 to 4 straight onto them. onCreateViewHolder and onBindViewHolder switch on the same
     * values, and these four switches must stay in step.
     */
    public static final int ONE_IMG = 1;
    public static final int TWO_IMG = 2;
    public static final int THREE_IMG = 3;
    public static final int FOUR_IMG = 4;

    private Context context;
    /**
     * The constructor replaces this default with the caller's list by reference. The adapter reads
     * whatever that list holds at each count, type and bind call, so the caller must notify the
     * adapter after changing it.
     */
    private List<FindMyHomeBean.DataBean> datas = new ArrayList<>();
    /**
     * May be null. Every click handler below is installed only when it is non-null, so a null
     * listener leaves the icons and pictures without click handling.
     */
    private OnSamllListener listener;
    public MyHAdapter(Context context,List<FindMyHomeBean.DataBean> datas,OnSamllListener listener){
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 only when the list is empty.
        int type = 0;
        if (datas.size()>0) {
            // String.split drops trailing empty pieces. So "a.jpg;b.jpg;" gives two URLs and
            // TWO_IMG, while "a.jpg;b.jpg;c.jpg" gives three and THREE_IMG.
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
            // Reached only for an empty list, where getItemCount is 0 and RecyclerView asks for no
            // types. The base adapter returns 0.
            type =super.getItemViewType(position);
        }
        return type;
    }

    /**
     * The parameter i is the value returned by getItemViewType. Each case inflates its row layout
     * against viewGroup with attachToRoot false, because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case ONE_IMG:
                view = LayoutInflater.from(context).inflate(R.layout.item_smallhome_one,
                        viewGroup, false);
                holder = new OneHolder(view);
                break;
            case TWO_IMG:
                view = LayoutInflater.from(context).inflate(R.layout.item_smallhome_two,
                        viewGroup, false);
                holder = new TwoHolder(view);
                break;
            case THREE_IMG:
                view = LayoutInflater.from(context).inflate(R.layout.item_smallhome_three,
                        viewGroup, false);
                holder = new ThreeHolder(view);
                break;
            case FOUR_IMG:
                view = LayoutInflater.from(context).inflate(R.layout.item_smallhome_four,
                        viewGroup, false);
                holder = new FourHolder(view);
                break;
        }
            // A type outside the four constants leaves holder null. With a non-empty list,
            // getItemViewType only ever returns 1 to 4.
            return holder;
    }

    /**
     * The type is recomputed from the current data instead of read from the holder. Each cast
     * below therefore holds only while the post's URL count matches the count used when this
     * holder was created. The final position is captured by the click handlers, so each handler
     * reports the position of the bind that installed it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Assigned once per case from the same split that getItemViewType used, so the array holds
        // at least as many URLs as the holder has picture slots.
        final String[] imgs;
        if (datas.size()>0){
            switch (getItemViewType(position)){
                case ONE_IMG:
                    ((OneHolder)holder).tvTime.setText(datas.get(position).getTimes()); //时间
                     imgs = datas.get(position).getImgurls().split(";");

                    // A one-picture row shows only the first URL, handing it and the target view
                    // to ImageLoadUtils.
                    ImageLoadUtils.LoadImgNormal(context, imgs[0], ((OneHolder) holder).imgOne);

                    ((OneHolder)holder).tvCon.setText(datas.get(position).getContext());
                    // A type of "0" selects the 公开 (public) label and any other value selects the
                    // 私密 (private) label. The same check repeats in every case.
                    if (datas.get(position).getType().equals("0")){
                        ((OneHolder)holder).tvPublic.setText("公开");
                    }else {
                        ((OneHolder)holder).tvPublic.setText("私密");
                    }
                    // 删除
                    if (listener != null){
                        ((OneHolder)holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the adapter position captured at bind time so the
                                // listener can find the post in its own list.
                                listener.onDelete(position);
                            }
                        });
                    }

                    if (listener != null) {
                        ((OneHolder)holder).imgOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Picture taps report only the row position, not which picture was
                                // tapped.
                                listener.onImgOneClick(position);
                            }
                        });
                    }

                    if (listener!=null){
                        ((OneHolder)holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The post id is turned into a String by concatenation and sent
                                // with the tapped view, so the listener can update that view.
                                listener.onZan(datas.get(position).getId()+"",v);
                            }
                        });
                    }
                    break;
                case TWO_IMG:
                    ((TwoHolder)holder).tvTime.setText(datas.get(position).getTimes());
                    imgs = datas.get(position).getImgurls().split(";");
                    // The left slot gets the first URL and the right slot the second, in the order
                    // they appear in imgurls.
                    ImageLoadUtils.LoadImgNormal(context, imgs[0], ((TwoHolder) holder).imgTwoLeft);
                    ImageLoadUtils.LoadImgNormal(context, imgs[1], ((TwoHolder) holder).imgTwoRhght);
                    ((TwoHolder)holder).tvCon.setText(datas.get(position).getContext());
                    if (datas.get(position).getType().equals("0")){
                        ((TwoHolder)holder).tvPublic.setText("公开");
                    }else {
                        ((TwoHolder)holder).tvPublic.setText("私密");
                    }
                    // 删除
                    if (listener != null){
                        ((TwoHolder)holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onDelete(position);
                            }
                        });
                    }
                    // Both pictures in a two-picture row forward the same onImgOneClick call with
                    // the row position.
                    if (listener != null) {
                       ((TwoHolder)holder).imgTwoLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((TwoHolder)holder).imgTwoRhght.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });

                        // Here the like handler sits inside the picture block, so it is installed
                        // under the same non-null listener condition as in the other cases.
                        if (listener!=null){
                            ((TwoHolder)holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onZan(datas.get(position).getId()+"",v);
                                }
                            });
                        }
                    }
                    break;
                case THREE_IMG:
                    ((ThreeHolder)holder).tvTime.setText(datas.get(position).getTimes());
                    imgs = datas.get(position).getImgurls().split(";");
                    // The left, center and right slots take the first three URLs in order.
                    ImageLoadUtils.LoadImgNormal(context, imgs[0], ((ThreeHolder) holder).imgThreeLeft);
                    ImageLoadUtils.LoadImgNormal(context, imgs[1], ((ThreeHolder) holder).imgThreeCenter);
                    ImageLoadUtils.LoadImgNormal(context, imgs[2], ((ThreeHolder) holder).imgThreeRhght);
                    ((ThreeHolder)holder).tvCon.setText(datas.get(position).getContext());
                    if (datas.get(position).getType().equals("0")){
                        ((ThreeHolder)holder).tvPublic.setText("公开");
                    }else {
                        ((ThreeHolder)holder).tvPublic.setText("私密");
                    }
                    // 删除
                    if (listener != null){
                        ((ThreeHolder)holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onDelete(position);
                            }
                        });
                    }
                    // Each of the three pictures forwards the same row-position call, matching the
                    // two-picture case.
                    if (listener != null) {
                        ((ThreeHolder)holder).imgThreeLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((ThreeHolder)holder).imgThreeCenter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);

                            }
                        });
                        ((ThreeHolder)holder).imgThreeRhght.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                    }

                    if (listener!=null){
                        ((ThreeHolder)holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onZan(datas.get(position).getId()+"",v);
                            }
                        });
                    }

                    break;
                case FOUR_IMG:
                    ((FourHolder)holder).tvTime.setText(datas.get(position).getTimes());

                     // Indices 0 to 3 fill the grid row by row: top-left, top-right, bottom-left,
                     // bottom-right. With six URLs, for example, indices 4 and 5 are never read.
                     imgs = datas.get(position).getImgurls().split(";");

                    ImageLoadUtils.LoadImgNormal(context, imgs[0], ((FourHolder) holder).imgTopLeft);
                    ImageLoadUtils.LoadImgNormal(context, imgs[1], ((FourHolder) holder).imgTopRight);
                    ImageLoadUtils.LoadImgNormal(context, imgs[2], ((FourHolder) holder).imgBottomLeft);
                    ImageLoadUtils.LoadImgNormal(context, imgs[3], ((FourHolder) holder).imgBottomRight);
                    ((FourHolder)holder).tvCon.setText(datas.get(position).getContext()+"");
                    if (datas.get(position).getType().equals("0")){
                        ((FourHolder)holder).tvPublic.setText("公开");
                    }else {
                        ((FourHolder)holder).tvPublic.setText("私密");
                    }
                    // 删除
                    if (listener != null){
                        ((FourHolder)holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onDelete(position);
                            }
                        });
                    }

                    // Each of the four grid pictures forwards the same row-position call to the
                    // listener.
                    if (listener != null) {
                        ((FourHolder)holder).imgTopLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((FourHolder)holder).imgTopRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);

                            }
                        });
                       ((FourHolder)holder).imgBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                        ((FourHolder)holder).imgBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] imgs = datas.get(position).getImgurls().split(";");
                                listener.onImgOneClick(position);
                            }
                        });
                    }

                    // The like icon in the four-picture row reports the post id and the tapped
                    // view, as in the other layouts.
                    if (listener!=null){
                        ((FourHolder)holder).imgDianZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onZan(datas.get(position).getId()+"",v);
                            }
                        });
                    }

                    break;
            }
        }
    }

    /**
     * Holds the views of the one-picture layout, looked up once when the holder is created so
     * binding does no view searches on recycled rows.
     */
    class OneHolder extends RecyclerView.ViewHolder{

        public ImageView imgOne;
        public ImageView imgDianZan;
        public TextView tvCon;
        public TextView tvTime;
        public TextView tvDianZanCount;
        public TextView tvPublic;
        public ImageView imgDelete;

        public OneHolder(View itemView) {
            super(itemView);
            // Passes the inflated row to the AutoLayout utilities before its child views are
            // looked up.
            AutoUtils.autoSize(itemView);
            imgOne = (ImageView) itemView.findViewById(R.id.img_one_item);
            imgDianZan = (ImageView) itemView.findViewById(R.id.img_one_dianzan);
            tvCon = (TextView) itemView.findViewById(R.id.tv_one_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_ome_time);
            tvDianZanCount = (TextView) itemView.findViewById(R.id.tv_one_dianzan_count);
            tvPublic = (TextView) itemView.findViewById(R.id.tv_one_gongkai);
            // The delete id is cast to ImageView, so that view in the layout must be an ImageView
            // or the cast throws ClassCastException.
            imgDelete = (ImageView) itemView.findViewById(R.id.tv_one_delete);

        }
    }


    /**
     * Holds the views of the two-picture layout, with separate left and right picture slots and
     * the same text, label, like and delete views as the other holders.
     */
    class TwoHolder extends RecyclerView.ViewHolder{

        public ImageView imgTwoLeft;
        public ImageView imgTwoRhght;
        public ImageView imgDianZan;
        public TextView tvCon;
        public TextView tvTime;
        public TextView tvDianZanCount;
        public TextView tvPublic;
        public ImageView imgDelete;

        /**
         * Looks up every child view once, after AutoUtils sizing, in the same way as OneHolder.
         */
        public TwoHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            imgTwoLeft = (ImageView) itemView.findViewById(R.id.img_two_item_left);
            imgTwoRhght = (ImageView) itemView.findViewById(R.id.img_two_item_right);
            imgDianZan = (ImageView) itemView.findViewById(R.id.img_two_dianzan);
            tvCon = (TextView) itemView.findViewById(R.id.tv_two_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_two_time);
            tvDianZanCount = (TextView) itemView.findViewById(R.id.tv_two_dianzan_count);
            tvPublic = (TextView) itemView.findViewById(R.id.tv_two_gongkai);
            imgDelete = (ImageView) itemView.findViewById(R.id.tv_two_delete);

        }
    }

    /**
     * Holds the views of the three-picture layout. The fields are declared left, right, center,
     * but binding fills them left, center, right.
     */
    class ThreeHolder extends RecyclerView.ViewHolder{

        public ImageView imgThreeLeft;
        public ImageView imgThreeRhght;
        public ImageView imgThreeCenter;
        public ImageView imgDianZan;
        public TextView tvCon;
        public TextView tvTime;
        public TextView tvDianZanCount;
        public TextView tvPublic;
        public ImageView imgDelete;

        /**
         * Each picture field is matched to its layout id by name, so declaration order does not
         * matter.
         */
        public ThreeHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            imgThreeLeft = (ImageView) itemView.findViewById(R.id.img_three_item_left);
            imgThreeRhght = (ImageView) itemView.findViewById(R.id.img_three_item_right);
            imgThreeCenter = (ImageView) itemView.findViewById(R.id.img_three_item_center);
            imgDianZan = (ImageView) itemView.findViewById(R.id.img_three_dianzan);
            tvCon = (TextView) itemView.findViewById(R.id.tv_three_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_three_time);
            tvDianZanCount = (TextView) itemView.findViewById(R.id.tv_three_dianzan_count);
            tvPublic = (TextView) itemView.findViewById(R.id.tv_three_gongkai);
            imgDelete = (ImageView) itemView.findViewById(R.id.tv_three_delete);

        }
    }

    /**
     * Holds the views of the four-picture layout, a two-by-two grid plus the text, label, like and
     * delete views.
     */
    class FourHolder extends RecyclerView.ViewHolder{

        public ImageView imgTopLeft;
        public ImageView imgTopRight;
        public ImageView imgBottomLeft;
        public ImageView imgBottomRight;
        public ImageView imgDianZan;
        public TextView tvCon;
        public TextView tvTime;
        public TextView tvDianZanCount;
        public TextView tvPublic;
        public ImageView imgDelete;

        public FourHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The four grid ids fix which URL lands where, because onBindViewHolder loads URLs 0
            // to 3 into top-left, top-right, bottom-left and bottom-right.
            imgTopLeft = (ImageView) itemView.findViewById(R.id.img_four_top_left);
            imgTopRight = (ImageView) itemView.findViewById(R.id.img_four_top_right);
            imgBottomLeft = (ImageView) itemView.findViewById(R.id.img_four_bottom_left);
            imgBottomRight = (ImageView) itemView.findViewById(R.id.img_four_bottom_right);
            imgDianZan = (ImageView) itemView.findViewById(R.id.img_four_dianzan);
            tvCon = (TextView) itemView.findViewById(R.id.tv_four_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_four_time);
            tvDianZanCount = (TextView) itemView.findViewById(R.id.tv_four_dianzan_count);
            tvPublic = (TextView) itemView.findViewById(R.id.tv_four_gongkai);
            imgDelete = (ImageView) itemView.findViewById(R.id.tv_four_delete);

        }
    }

}
