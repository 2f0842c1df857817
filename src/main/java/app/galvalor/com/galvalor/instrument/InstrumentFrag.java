/*
 * Shows a two-column grid of six tool entries, each an icon and a title, and opens a separate
 * activity when one is tapped. initComponents first fills datas, then hands it to an
 * InstrumentAdapter whose click callback reports the tapped position. That position picks the
 * activity in a switch, so the order in initDatas and the case numbers must stay in step. The
 * RecyclerView field is bound by ButterKnife and released in onDestroyView.
 */
package app.galvalor.com.galvalor.instrument;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.instrument.activity.BBSleepActivity;
import app.galvalor.com.galvalor.instrument.activity.DuoDaActivity;
import app.galvalor.com.galvalor.instrument.activity.MaShangActivity;
import app.galvalor.com.galvalor.instrument.activity.ShengNVActivity;
import app.galvalor.com.galvalor.instrument.activity.ShengaoActivity;
import app.galvalor.com.galvalor.instrument.activity.YinShiActivity;
import app.galvalor.com.galvalor.instrument.adapter.InstrumentAdapter;
import app.galvalor.com.galvalor.instrument.bean.InstrumentBean;
import app.galvalor.com.galvalor.instrument.listenr.OnInstrumentListenr;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mylib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InstrumentFrag extends BaseFragment{


    @Bind(R.id.recy_instrument)
    RecyclerView recyInstrument;

    /**
     * Backing list shared with the adapter; an entry's index is the pos the click callback
     * receives.
     */
    private List<InstrumentBean> datas=new ArrayList<>();

    private InstrumentAdapter adapter;


    @Override
    public void initComponents(View view) {
        initDatas();
        // The anonymous listener launches each activity through mContext inherited from
        // BaseFragment.
        adapter=new InstrumentAdapter(mContext, datas, new OnInstrumentListenr() {
            @Override
            public void onClick(int pos) {
                // Example: tapping the third tile gives pos 2, which starts DuoDaActivity; any pos
                // outside 0 to 5 matches no case and does nothing.
                switch (pos){
                    case 0:
                        mContext.startActivity(new Intent(mContext,BBSleepActivity.class));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext,ShengaoActivity.class));
                        break;
                    case 2:

                        mContext.startActivity(new Intent(mContext,DuoDaActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext,MaShangActivity.class));
                        break;
                    case 4:
                        mContext.startActivity(new Intent(mContext, ShengNVActivity.class));
                        break;
                    case 5:
                        mContext.startActivity(new Intent(mContext,YinShiActivity.class));
                        break;
                }
            }
        });
        recyInstrument.setAdapter(adapter);
        // Span count 2 lays the six entries out as three rows of two.
        recyInstrument.setLayoutManager(new GridLayoutManager(mContext,2));
    }

    /**
     * Appends to datas without clearing it, so each call adds six more entries.
     */
    private void initDatas() {
        InstrumentBean b1=new InstrumentBean();
        b1.setImg(R.mipmap.img_bb_shuishang);
        b1.setTitle("宝宝睡商测试");
        InstrumentBean b2=new InstrumentBean();
        b2.setImg(R.mipmap.img_bb_shengao);
        b2.setTitle("宝宝身高测试");
        InstrumentBean b3=new InstrumentBean();
        b3.setImg(R.mipmap.img_bb_duoda);
        b3.setTitle("宝宝多大");
        InstrumentBean b4=new InstrumentBean();
        b4.setImg(R.mipmap.img_bb_mamashang);
        b4.setTitle("妈妈商测试");
        InstrumentBean b5=new InstrumentBean();
        b5.setImg(R.mipmap.img_bb_nannv);
        b5.setTitle("生男生女测试");
        InstrumentBean b6=new InstrumentBean();
        b6.setImg(R.mipmap.img_bb_yinshi);
        b6.setTitle("宝宝饮食指导");

        datas.add(b1);
        datas.add(b2);
        datas.add(b3);
        datas.add(b4);
        datas.add(b5);
        datas.add(b6);
    }

    /**
     * Left empty: all setup happens in initComponents.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getMainContentViewId() {
        return R.layout.frag_instrument;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the ViewBinder's unbind, which sets recyInstrument to null, so the view must not
        // be touched after this.
        ButterKnife.unbind(this);//解绑
    }
}
