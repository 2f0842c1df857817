/*
 * RecyclerView adapter that binds each CommunityBean.DataBean into an item_guanzhu card: the first
 * image, the user name, optional text, the time from getTimes and a round avatar. The caller's
 * list is kept by reference and read on every call, so getItemCount and binding always reflect its
 * current contents. Taps on the like icon, the image, the avatar and the name are only forwarded
 * to the OnCommunityListener with the row position, and the listener decides what they do. The
 * holder resolves its six child views once, and onBindViewHolder only fills them.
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
import java.util.List;

public class GuanZhuAdapter extends RecyclerView.Adapter<GuanZhuAdapter.MyViewHolder> {
    /**
     * The empty list created here is replaced by the constructor's argument, which is stored as
     * the same object and not copied.
     */
    private List<CommunityBean.DataBean> datas = new ArrayList<>();
    private Context context;
    private OnCommunityListener listener;

    public GuanZhuAdapter(Context context, List<CommunityBean.DataBean> datas, OnCommunityListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_guanzhu, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (datas.size() > 0) {
            // Only the first of the semicolon-separated URLs is shown; for example, "x.png;y.png"
            // gives imgs[0] = "x.png". split never returns an empty array for a non-null string,
            // so imgs[0] always exists, but a null getImgurls throws.
            String[] imgs = datas.get(position).getImgurls().split(";");
            ImageLoadUtils.LoadImgNormal(context, imgs[0], holder.img);
            holder.tvName.setText(datas.get(position).getUsername());
            // Text that is null or empty hides the view, and any other text makes it visible
            // again. Both branches set visibility, because recycled holders keep whatever state
            // the last row left them in.
            if (!TextUtils.isEmpty(datas.get(position).getContext())) {
                holder.tvCon.setVisibility(View.VISIBLE);
                holder.tvCon.setText(datas.get(position).getContext());
            }else{
                holder.tvCon.setVisibility(View.GONE);
            }
            // setText is given the value of getTimes as it is, with no formatting.
            holder.tvTime.setText(datas.get(position).getTimes());

            ImageLoadUtils.LoadImgCircle(context, datas.get(position).getUserimgurl(), holder.imgUser);

            // With no listener set, none of the four views gets a click handler.
            if (listener != null) {
                //点赞
                holder.imgZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Along with the position, the tapped like icon is passed so the callback
                        // can work on that view.
                        listener.onImgZanClick(position, v);
                    }
                });

                //是图片
                holder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnImgClick(position);
                    }
                });

                //是头像
                holder.imgUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar and the name both lead to onUserImgNamrClick with the same
                        // position.
                        listener.onUserImgNamrClick(position);
                    }
                });

                //是名字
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
        public ImageView imgUser;
        public ImageView img;
        public ImageView imgZan;
        public TextView tvName;
        public TextView tvCon;
        public TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize runs on the item view before the child lookups.
            AutoUtils.autoSize(itemView);
            imgUser = itemView.findViewById(R.id.img_user_head);
            img = itemView.findViewById(R.id.img_guanzhu);
            imgZan = itemView.findViewById(R.id.img_dianzan);
            tvName = itemView.findViewById(R.id.tv_gunzhu_name);
            tvCon = itemView.findViewById(R.id.tv_guanzhu_con);
            tvTime = itemView.findViewById(R.id.tv_guanzhu_time);
        }
    }
}
