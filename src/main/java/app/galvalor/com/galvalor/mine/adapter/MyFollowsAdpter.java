/*
 * Shows a list of users in a RecyclerView, each row with a circular avatar, a name and a follow
 * button, and passes taps to an OnFollowsListener by adapter position. The list and listener come
 * from the caller, and isMyFollow decides whether rows keep the button with a click handler or
 * hide it.
 */
package app.galvalor.com.galvalor.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.bean.MyFollowBean;
import app.galvalor.com.galvalor.mine.listener.OnFollowsListener;

import com.mylib.lib.util.ImageLoadUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFollowsAdpter extends RecyclerView.Adapter<MyFollowsAdpter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list appear once the caller notifies the adapter.
     */
    private List<MyFollowBean.DataBean> datas=new ArrayList<>();
    private OnFollowsListener listener;
    private boolean isMyFollow;
    public MyFollowsAdpter(Context context, List<MyFollowBean.DataBean> datas, OnFollowsListener listener, boolean isMyFollow) {
        this.context=context;
        this.datas=datas;
        this.listener=listener;
        this.isMyFollow=isMyFollow;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // while RecyclerView attaches it itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_myfollow,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (datas.size()>0){
            ImageLoadUtils.LoadImgCircle(context,datas.get(position).getUserimgurl(),holder.imgUser);
            holder.tvName.setText(datas.get(position).getUsername());
            // With no listener, rows only show data: no click handlers are set and the button
            // keeps the visibility from its layout.
            if (listener!=null){
                if(isMyFollow){
                    holder.btnFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is captured when the row is bound, so the listener gets
                            // the index the row held at its last bind.
                            listener.onBtnClick(position);
                        }
                    });
                } else {
                    holder.btnFollow.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView imgUser;
        public TextView tvName;
        public Button btnFollow;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Sizes are adjusted through AutoUtils before the child views are looked up.
            AutoUtils.autoSize(itemView);
            imgUser=itemView.findViewById(R.id.img_item_userimg);
            tvName=itemView.findViewById(R.id.tv_follow_name);
            btnFollow=itemView.findViewById(R.id.btn_yiguanzhu);
        }
    }
}
