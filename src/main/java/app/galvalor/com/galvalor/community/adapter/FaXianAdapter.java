/*
 * RecyclerView adapter that turns each CommunityBean.DataBean into a card showing its first image,
 * its optional text, the user name and a round avatar. Taps are not handled here: the like icon,
 * the image, and the avatar or name each pass the row's position to the OnCommunityListener, which
 * decides what happens. The adapter keeps the caller's list by reference, so rows added to or
 * removed from it show up after the adapter is notified.
 */
package app.galvalor.com.galvalor.community.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.community.bean.CommunityBean;
import app.galvalor.com.galvalor.community.listener.OnCommunityListener;

import com.mylib.lib.util.ImageLoadUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现-适配器
 */
public class FaXianAdapter extends RecyclerView.Adapter<FaXianAdapter.MyViewHolder> {
    /**
     * The empty list created here is replaced by the constructor's argument, and the adapter reads
     * that same list object on every call.
     */
    private List<CommunityBean.DataBean> datas = new ArrayList<>();
    private Context context;
    private OnCommunityListener listener;

    public FaXianAdapter(Context context, List<CommunityBean.DataBean> datas, OnCommunityListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_faxian, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (datas.size() > 0) {
            //取出这张图片进行处理
            List<String> imgs = Arrays.asList(datas.get(position).getImgurls().split(";"));
            ImageLoadUtils.LoadImgNormal(context, imgs.get(0), holder.img);
            // TextUtils.isEmpty is true for both null and "", and either case hides the text with
            // GONE. The view is set back to VISIBLE otherwise, because a recycled holder can still
            // have either state from an earlier row.
            if (!TextUtils.isEmpty(datas.get(position).getContext())) {
                holder.tvCon.setVisibility(View.VISIBLE);
                holder.tvCon.setText(datas.get(position).getContext());
            }else{
                holder.tvCon.setVisibility(View.GONE);
            }
            holder.tvName.setText(datas.get(position).getUsername());
            ImageLoadUtils.LoadImgCircle(context, datas.get(position).getUserimgurl(), holder.imgUser);

            // With a null listener no click handlers are attached at all, so taps on the card do
            // nothing.
            if (listener != null) {
                holder.imgZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like tap also passes the tapped view; the other callbacks receive
                        // only the position.
                        listener.onImgZanClick(position, v);
                    }
                });

                holder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnImgClick(position);
                    }
                });

                holder.imgUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar and the name both call onUserImgNamrClick, so a tap on either
                        // gives the same result.
                        listener.onUserImgNamrClick(position);
                    }
                });

                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUserImgNamrClick(position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public ImageView imgZan;
        public TextView tvCon;
        public TextView tvName;
        public ImageView imgUser;

        public MyViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize is applied to the whole inflated item before the child views are
            // looked up.
            AutoUtils.autoSize(itemView);
            img = itemView.findViewById(R.id.img_faxian_item);
            imgZan = itemView.findViewById(R.id.img_faxian_dianzan);
            imgUser = itemView.findViewById(R.id.img_item_user);
            tvCon = itemView.findViewById(R.id.tv_fxian_con);
            tvName = itemView.findViewById(R.id.tv_faxian_name);
        }
    }
}
