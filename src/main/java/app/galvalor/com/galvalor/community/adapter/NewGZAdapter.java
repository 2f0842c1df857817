/*
 * RecyclerView adapter that binds each CommunityBean.DataBean into an item_my_guanzhu_frag card:
 * the first image, the user name, optional text, the time and a round avatar. It keeps the
 * caller's list by reference, and its size gives the row count. Clicks are only forwarded with the
 * row position to the OnCommunityListener, and the listener decides what they do. getItemViewType
 * returns the layout id for every row, so there is only one view type, and onCreateViewHolder
 * inflates that same layout whatever viewType it receives. The holder does not call
 * AutoUtils.autoSize, so the item keeps the sizes from its layout.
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

import java.util.ArrayList;
import java.util.List;

public class NewGZAdapter extends RecyclerView.Adapter<NewGZAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, and the adapter then reads
     * from that same object.
     */
    private List<CommunityBean.DataBean> datas = new ArrayList<>();
    private Context context;
    private OnCommunityListener listener;

    public NewGZAdapter(Context context, List<CommunityBean.DataBean> datas, OnCommunityListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_my_guanzhu_frag, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (datas.size() > 0) {
            //取出这张图片进行处理
            String[] imgs = datas.get(position).getImgurls().split(";");
            // imgs[0] is the text before the first semicolon, or the whole string if there is
            // none. For example, "p1.jpg;p2.jpg" loads "p1.jpg". A null getImgurls throws at the
            // split call.
            ImageLoadUtils.LoadImgNormal(context, imgs[0], holder.img);
            //设置其他内容
            holder.tvName.setText(datas.get(position).getUsername());
            // TextUtils.isEmpty treats null and "" alike, and either one hides the text with GONE.
            // Any other value sets VISIBLE again, so a recycled holder that was hidden is shown
            // once more.
            if (!TextUtils.isEmpty(datas.get(position).getContext())) {
                holder.tvCon.setVisibility(View.VISIBLE);
                holder.tvCon.setText(datas.get(position).getContext());
            }else{
                holder.tvCon.setVisibility(View.GONE);
            }
            holder.tvTime.setText(datas.get(position).getTimes());
            //头像
            ImageLoadUtils.LoadImgCircle(context, datas.get(position).getUserimgurl(), holder.imgUser);

            // The four handlers below are attached only when a listener was given to the
            // constructor.
            if (listener != null) {
                holder.imgZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like callback receives the tapped view as well as the position.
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
                        // The avatar and the name share one callback, onUserImgNamrClick, with the
                        // same position.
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

    /**
     * Every position returns the same value, a layout resource id, so RecyclerView recycles all
     * rows through one pool.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_my_guanzhu_frag;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgUser;
        public ImageView img;
        public ImageView imgZan;
        public TextView tvName;
        public TextView tvCon;
        public TextView tvTime;

        /**
         * The holder finds each child view once by id here, so binding does not search the item
         * again for every row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.img_user_head);
            img = itemView.findViewById(R.id.img_guanzhu);
            imgZan = itemView.findViewById(R.id.img_dianzan);
            tvName = itemView.findViewById(R.id.tv_gunzhu_name);
            tvCon = itemView.findViewById(R.id.tv_guanzhu_con);
            tvTime = itemView.findViewById(R.id.tv_guanzhu_time);
        }
    }
}
