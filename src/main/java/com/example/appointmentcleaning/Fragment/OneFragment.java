/*
 * Builds the home tab: an auto-playing image carousel at the top, a fixed list of three article
 * entries below it, and six shortcut views that each open their own detail screen. All setup
 * happens in onActivityCreated, which looks views up through the host activity, so the fragment's
 * layout must already be attached by then. initData and addList turn the constant resource and
 * text arrays into the lists that the carousel and MyAdapter read. Tapping a list row sends the
 * matching entry of uri to News under the "url" extra.
 */
package com.example.appointmentcleaning.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.appointmentcleaning.Bus.Utility;
import com.example.appointmentcleaning.Detail1;
import com.example.appointmentcleaning.Detail2;
import com.example.appointmentcleaning.Detail3;
import com.example.appointmentcleaning.Detail4;
import com.example.appointmentcleaning.Detail5;
import com.example.appointmentcleaning.Detail6;
import com.example.appointmentcleaning.Domain.ListOneitem;
import com.example.appointmentcleaning.News;
import com.example.appointmentcleaning.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class OneFragment extends Fragment implements OnBannerListener, AdapterView.OnItemClickListener, View.OnClickListener{
    private Banner mBanner;
    private MyImageLoader mMyImageLoader;
    private ArrayList<Integer> imagePath;
    private ArrayList<String> imageTitle;
    private ListView list_one;
    /**
     * imagepath, name, browse and uri are parallel arrays read by the same index. addList walks
     * name.length, so imagepath and browse need at least that many entries, and onItemClick
     * indexes uri by list position.
     */
    private int[] imagepath = new int[]{R.mipmap.home_one,R.mipmap.home_two,
            R.mipmap.home_three};
    private String[] name = new String[]{"15种可快速清洁房屋的清洁 小技巧","清洁小技巧，特别是这些，你 一定要学会哦","日常生活小窍门（清洁篇）"
    };
    private String[] browse = new String[]{"浏览1382","浏览2390","浏览3399"
    };
    private String[] uri = new String[]{"https://baijiahao.baidu.com/s?id=1599347699644742092",
            "https://baijiahao.baidu.com/s?id=1615899045076395673&wfr=spider&for=pc",
            "https://jingyan.baidu.com/article/20095761e6c097cb0721b43c.html"
    };
    private ArrayList<ListOneitem> listone_item;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so later lookups go through the activity rather than through
        // this returned root.
        return View.inflate(getActivity(), R.layout.fragment_one, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initBanner, which hands imagePath and imageTitle to the banner.
        // initView must attach the adapter before the list height is adjusted below.
        initData();
        initBanner();
        list_one = getActivity().findViewById(R.id.list_one);
        initView();
        // Runs after initView so the list already has its adapter and rows when its height is set.
        Utility.setListViewHeightBasedOnChildren(list_one);
        list_one.setOnItemClickListener(this);

        LinearLayout home_one1 = getActivity().findViewById(R.id.home_one1);
        LinearLayout home_one2 = getActivity().findViewById(R.id.home_one2);
        LinearLayout home_one3 = getActivity().findViewById(R.id.home_one3);
        LinearLayout home_one4 = getActivity().findViewById(R.id.home_one4);
        ImageView home_one5 = getActivity().findViewById(R.id.home_one5);
        ImageView home_one6 = getActivity().findViewById(R.id.home_one6);
        home_one1.setOnClickListener(this);
        home_one2.setOnClickListener(this);
        home_one3.setOnClickListener(this);
        home_one4.setOnClickListener(this);
        home_one5.setOnClickListener(this);
        home_one6.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each shortcut id maps to exactly one detail activity. A click on any other view id falls
        // through and does nothing.
        switch (view.getId()){
            case R.id.home_one1:
                Intent intent1 = new Intent(getActivity(),Detail1.class);
                startActivity(intent1);
                break;
            case R.id.home_one2:
                Intent intent2 = new Intent(getActivity(),Detail2.class);
                startActivity(intent2);
                break;
            case R.id.home_one3:
                Intent intent3 = new Intent(getActivity(),Detail3.class);
                startActivity(intent3);
                break;
            case R.id.home_one4:
                Intent intent4= new Intent(getActivity(),Detail4.class);
                startActivity(intent4);
                break;
            case R.id.home_one5:
                Intent intent5= new Intent(getActivity(),Detail5.class);
                startActivity(intent5);
                break;
            case R.id.home_one6:
                Intent intent6= new Intent(getActivity(),Detail6.class);
                startActivity(intent6);
                break;

        }

    }
    /**
     * Bridges the banner and Glide: the banner passes each entry of imagePath as path, here a
     * drawable resource id, and Glide loads it into that slide's ImageView.
     */
    private class MyImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context.getApplicationContext()).load(path).into(imageView);

        }
    }

    @Override
    public void OnBannerClick(int position) { }

    /**
     * Renders listone_item, which initView fills before attaching this adapter. getItemId returns
     * the position, so ids follow list order.
     */
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return listone_item.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not reused.
            View view = View.inflate(getActivity(),R.layout.listone_item,null);
            ImageView one_imagepath = view.findViewById(R.id.one_imagepath);
            TextView one_name = view.findViewById(R.id.one_name);
            TextView one_browse = view.findViewById(R.id.one_browse);
            ListOneitem listOneitem = getItem(position);
            one_imagepath.setImageResource(listOneitem.getImagepath());
            one_name.setText(listOneitem.getName());
            one_browse.setText(listOneitem.getBrowse());
            return view;
        }
        @Override
        public ListOneitem getItem(int i) {
            return listone_item.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position equals the index in listone_item and in uri because the list is built in
        // array order. For example, tapping the second row sends uri[1].
        Intent intent = new Intent(getActivity(), News.class);
        intent.putExtra("url",uri[position]);
        startActivity(intent);
    }

    private void initView() {
        // A new list is created on each call, so rebuilding never duplicates entries.
        listone_item = new ArrayList<>();
        addList();
        MyAdapter myAdapter = new MyAdapter();
        list_one.setAdapter(myAdapter);

    }

    private void addList() {
        // With three names this adds three items, indexes 0 through 2, each pairing imagepath[i],
        // name[i] and browse[i].
        for (int i =0;i<name.length;i++){
            ListOneitem listOneitem = new ListOneitem();
            listOneitem.setImagepath(imagepath[i]);
            listOneitem.setName(name[i]);
            listOneitem.setBrowse(browse[i]);
            listone_item.add(listOneitem);
        }
    }

    private void initData() {
        imagePath = new ArrayList<>();
        imageTitle = new ArrayList<>();

        // Images and titles are kept as two lists of equal size, three each, so there is one title
        // per image.
        imagePath.add(R.mipmap.banner1);
        imagePath.add(R.mipmap.banner2);
        imagePath.add(R.mipmap.banner3);

        imageTitle.add("");
        imageTitle.add("");
        imageTitle.add("");
    }

    private void initBanner() {

        mMyImageLoader = new MyImageLoader();
        mBanner = getActivity().findViewById(R.id.banner);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setBannerTitles(imageTitle);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        // setImages and start() come last, so the loader, titles and timing set above are already
        // in place when playback begins.
        mBanner.setImages(imagePath).setOnBannerListener(this).start();
    }


}
