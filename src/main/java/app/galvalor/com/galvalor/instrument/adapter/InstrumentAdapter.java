/*
 * Shows a list of InstrumentBean entries as rows, each with the entry's image loaded as a circle
 * and its title. A tap on a row is reported to the supplied listener as that row's adapter
 * position. The adapter keeps the caller's list object itself, so rows are built from whatever
 * that list holds when RecyclerView asks for them.
 */
package app.galvalor.com.galvalor.instrument.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.instrument.bean.InstrumentBean;
import app.galvalor.com.galvalor.instrument.listenr.OnInstrumentListenr;

import com.mylib.lib.util.ImageLoadUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class InstrumentAdapter extends RecyclerView.Adapter<InstrumentAdapter.MyViewHolder>{

    private Context context;
    /**
     * The empty initial list is always replaced by the constructor's argument.
     */
    private List<InstrumentBean> datas=new ArrayList<>();
    private OnInstrumentListenr listenr;

    public InstrumentAdapter(Context context, List<InstrumentBean> datas, OnInstrumentListenr listenr) {
        this.context = context;
        this.datas = datas;
        this.listenr = listenr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params and leaves
        // attaching it to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.item_instrument,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // When the list is empty, getItemCount returns 0, so this guard skips work that
        // RecyclerView would not request anyway.
        if(datas.size()>0){
            ImageLoadUtils.LoadImgCircle(context,datas.get(position).getImg(),holder.imageView);
            holder.tvTitle.setText(datas.get(position).getTitle());

            if(listenr!=null){
                // No click listener is attached when the listener is null. The position reported
                // is the one captured when this row was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenr.onClick(position);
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
        public ImageView imageView;
        public TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Rescales the inflated row's dimensions through the autolayout utility before its
            // child views are looked up.
            AutoUtils.autoSize(itemView);
            this.imageView=(ImageView)itemView.findViewById(R.id.img_item_instrument);
            this.tvTitle=(TextView)itemView.findViewById(R.id.tv_item_instrument);
        }
    }
}
