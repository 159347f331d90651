/*
 * Shows a loading dialog, fills the local travel table from three bundled JSON assets on a
 * background thread when the table is empty, then builds four tab fragments inside a ViewPager2 on
 * the main thread. The pager and the four radio buttons drive each other: a page change checks the
 * matching button, and checking a button moves the pager. Both directions depend on radiobuttons,
 * mFragmentList and the id switch using the same order, positions 0 to 3. skipClassDetail opens
 * the class detail screen for the kind named by the tapped text view.
 */
package com.travel.one.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.travel.one.R;
import com.travel.one.dao.MyDatabase;
import com.travel.one.databinding.ActivityMainBinding;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.adapter.MainPager2Adapter;
import com.travel.one.ui.mime.classdetail.ClassDetailActivity;
import com.travel.one.ui.mime.main.fra.MyMainFragment;
import com.travel.one.ui.mime.main.fra.OneMainFragment;
import com.travel.one.ui.mime.main.fra.ThreeMainFragment;
import com.travel.one.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.VTBStringBaseUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity  extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {
    /**
     * Filled only in the seed callback, in page order, so that onPageSelected can look up a button
     * by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Holds the seed subscription so onDestroy can cancel it; it is assigned in showList, which
     * initView calls.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        showList();
        // showList only subscribes and returns, so this call runs while the import may still be
        // going on the io thread.
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void networkstateChange(boolean hasNet) {
    }

    /**
     * The tapped view must be a TextView, or the cast throws ClassCastException; its displayed
     * text is passed unchanged as the "kind" extra.
     */
    public void skipClassDetail(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("kind", ((TextView) view).getText().toString());
        skipAct(ClassDetailActivity.class, bundle);
    }

    @Override
    public void hideLoading() {
        // Closes the same dialog that showList opens.
        hideLoadingDialog();
    }

    private void showList() {
        showLoadingDialog();
        // Runs on the io scheduler. The three asset files are parsed and inserted only when the
        // travel table is empty, so later launches skip the import. The inserts share one
        // transaction, so an import that stops part way leaves the table empty and runs again.
        Observable<String> observable1 = Observable.create(emitter -> {
            // 初始化数据 存储数据库
            if (MyDatabase.getInstance(mContext).getTravelDao().queryCount() == 0) {

                // Each file is parsed and stamped with its own kind label before the transaction
                // starts, so the transaction covers only the three inserts.
                List<TravelEntity> chuanzangList = getEn("json/chuanzanggonglue.json", "川藏旅游攻略");
                List<TravelEntity> lvyouList = getEn("json/lvyougonglue.json", "旅游攻略");
                List<TravelEntity> lvyouZailuList = getEn("json/lvyougongluezailushang.json", "旅游攻略在路上");

                MyDatabase.getInstance(mContext).runInTransaction(() -> {
                    MyDatabase.getInstance(mContext).getTravelDao().insert(chuanzangList);
                    MyDatabase.getInstance(mContext).getTravelDao().insert(lvyouList);
                    MyDatabase.getInstance(mContext).getTravelDao().insert(lvyouZailuList);
                });
            }
            // One empty string is emitted only as a signal that seeding is done; the consumer
            // ignores its value.
            emitter.onNext("");
        });
        // subscribeOn puts the database work on the io scheduler and observeOn brings the callback
        // back to the main thread, which the view and fragment setup below needs.
        disposable = observable1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   hideLoadingDialog();
                                   oneFra = OneMainFragment.newInstance();
                                   twoFra = TwoMainFragment.newInstance();
                                   threeFra = ThreeMainFragment.newInstance();
                                   myFra = MyMainFragment.newInstance();

                                   // Add order fixes page positions: one is 0, two is 1, three is
                                   // 2 and my is 3, matching the setCurrentItem indexes in
                                   // onCheckedChangeListener.
                                   mFragmentList.add(oneFra);
                                   mFragmentList.add(twoFra);
                                   mFragmentList.add(threeFra);
                                   mFragmentList.add(myFra);

                                   radiobuttons.add(binding.rbOne);
                                   radiobuttons.add(binding.rbTwo);
                                   radiobuttons.add(binding.rbThree);
                                   radiobuttons.add(binding.rbMy);

                                   MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
                                   // A limit of 4 pages on each side covers all four tabs, so no
                                   // page is destroyed when the user moves away from it.
                                   binding.mainPage.setOffscreenPageLimit(4);
                                   binding.mainPage.setAdapter(adapter);
                                   binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                       @Override
                                       public void onPageSelected(int position) {
                                           RadioButton radioButton = radiobuttons.get(position);
                                           // The listener is removed while the button is checked
                                           // in code, so that check does not call setCurrentItem
                                           // again; it is then put back. Swiping to page 2, for
                                           // example, checks rbThree without moving the pager a
                                           // second time.
                                           radioButton.setOnCheckedChangeListener(null);
                                           radioButton.setChecked(true);
                                           radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
                                       }
                                   });
                                   binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
                                   binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
                                   binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
                                   binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
                               }

                           }
                );
    }

    /** Leaving before the seed step ends cancels its callback, which would build the tabs. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    // RadioButton监听事件
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        // Unchecked events return without effect, so only a button turning on moves the pager;
        // each id maps to the page index its button was added at.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }

            }
        }
    };

    private List<TravelEntity> getEn(String path, String kind) {
        // Reads the asset text, lets Gson build a List of TravelEntity through the TypeToken's
        // generic type, and sets the given kind on every element before returning that same list.
        Gson gson = new Gson();
        String json = VTBStringBaseUtils.getJson(path, mContext);
        List<TravelEntity> entities = gson.fromJson(json, new TypeToken<List<TravelEntity>>() {}.getType());
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).setKind(kind);
        }
        return entities;
    }

}
