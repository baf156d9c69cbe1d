/*
 * Shows a forum or circle header card from a JSONObject with two optional sections. One holds
 * basic information: the name, a description and a join button. The other is an active-user strip
 * with the first moderator and fan avatars. isShowBasicInformationAndActiveUser sets the flags
 * that bindView reads to decide which sections to fill or hide, so it must be called before
 * binding. The join button waits for login, posts a join or leave request and flips the stored
 * isjoined value on success. Taps on the active-user area open the member list, and taps on
 * show_box go to an optional Callback.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eyuyao.forum.R;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ForumBasicInfomationDataView extends DataView<JSONObject> {
    @BindView(R.id.info)
    TextView infoV;

    @BindView(R.id.infolayout)
    View infolayoutV;

    @BindView(R.id.create_time)
    TextView desV;
    @BindView(R.id.add)
    TextView addV;


    @BindView(R.id.host_head)
    FrescoImageView hostHeadV;
    @BindView(R.id.host_name)
    TextView hostNameV;
    @BindView(R.id.active_rank_text)
    TextView activeRankTextV;

    @BindView(R.id.fans_layout)
    ViewGroup fansLayoutV;
    @BindView(R.id.arrow)
    ImageView arrowV;
    @BindView(R.id.active_user)
    View active_user;
    @BindView(R.id.host_layout)
    View hostLayoutV;
    @BindColor(R.color.white)
    int white;
    Callback callback;

    /**
     * Both default to false, so a view bound without the setter call hides both sections.
     */
    boolean isCircleInfomation = false;//是否显示论坛信息
    boolean isActiveUser = false;//是否显示活跃用户

    public ForumBasicInfomationDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.item_forum_basic_infomation, null);
        setView(view);

    }

    /**
     * @param isCircleInfomation 是否显示论坛信息
     * @param isActiveUser      是否显示活跃用户
     */
    public void isShowBasicInformationAndActiveUser(boolean isCircleInfomation, boolean isActiveUser) {
        // This call only toggles visibility right away. bindView later sets infolayoutV and addV
        // again from the same flags.
        this.isCircleInfomation = isCircleInfomation;
        this.isActiveUser = isActiveUser;
        if (isCircleInfomation) {
            infoV.setVisibility(View.VISIBLE);
            desV.setVisibility(View.VISIBLE);
            addV.setVisibility(View.VISIBLE);
        } else {
            infoV.setVisibility(View.GONE);
            desV.setVisibility(View.GONE);
            addV.setVisibility(View.GONE);
        }
        if (isActiveUser) {
            active_user.setVisibility(View.VISIBLE);
        } else {
            active_user.setVisibility(View.GONE);
        }
    }

    //亮色模式
    public void lightMode() {
        // Nothing else in this class sets these colors, so light mode stays on for the life of the
        // view once applied.
        infoV.setTextColor(Color.parseColor("#FFFFFF"));
        hostNameV.setTextColor(Color.parseColor("#FFFFFF"));
        activeRankTextV.setTextColor(Color.parseColor("#FFFFFF"));
        desV.setTextColor(Color.parseColor("#CCFFFFFF"));
        arrowV.setImageResource(R.drawable.form_arrow_light_active_user);
    }

    private boolean isForum;

    @Override
    public void bindView(JSONObject data) {
        if (isCircleInfomation) {
            infolayoutV.setVisibility(View.VISIBLE);
            addV.setVisibility(View.VISIBLE);
            infoV.setText(SafeJsonUtil.getString(data, "name"));
            String des = "";
            // Prefers simple_des and falls back to des; the view is hidden when both are empty.
            if (!TextUtils.isEmpty(SafeJsonUtil.getString(data, "simple_des"))) {
                des = SafeJsonUtil.getString(data, "simple_des");
            } else {
                des = SafeJsonUtil.getString(data, "des");
            }

            desV.setText(des);
            desV.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);

            isForum = !TextUtils.isEmpty(SafeJsonUtil.getString(data, "fid"));

            // When joined, the button gets the joined label but is hidden, so only non-members see
            // a button.
            if (SafeJsonUtil.getBoolean(data, "isjoined")) {
                addV.setText(R.string.forum_button_joined);
                addV.setVisibility(View.GONE);
            } else {
                addV.setVisibility(View.VISIBLE);
                addV.setText(R.string.forum_button_join);
            }
        } else {
            infolayoutV.setVisibility(View.GONE);
            addV.setVisibility(View.GONE);
        }

        if (isActiveUser) {
            active_user.setVisibility(View.VISIBLE);

            JSONObject circle_active_list = SafeJsonUtil.getJSONObject(data, "circle_active_list");
            JSONArray moderators = SafeJsonUtil.getJSONArray(circle_active_list, "moderators");
            // Only the first moderator is shown. An empty or missing moderator list hides the
            // whole host row.
            if (moderators != null && moderators.size() > 0) {
                hostLayoutV.setVisibility(View.VISIBLE);
                JSONObject hostJson = SafeJsonUtil.getJSONObjectFromArray(moderators, 0);
                hostHeadV.loadView(SafeJsonUtil.getString(hostJson, "head"), R.color.image_def, true);
                hostNameV.setText(SafeJsonUtil.getString(hostJson, "name"));
            } else {
                hostLayoutV.setVisibility(View.GONE);
            }


            JSONArray fansList = SafeJsonUtil.getJSONArray(circle_active_list, "fans_list");
            // The loop walks the existing avatar slots, not the data. With 5 slots and 3 fans,
            // slots 0–2 show avatars and 3–4 are hidden, and any fans beyond the slot count are
            // not shown. The cast expects every child of fans_layout to be a FrescoImageView.
            for (int i = 0; i < fansLayoutV.getChildCount(); i++) {
                FrescoImageView child = (FrescoImageView) fansLayoutV.getChildAt(i);
                if (i < fansList.size()) {
                    child.setVisibility(View.VISIBLE);
                    child.loadView(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(fansList, i), "head"), R.color.image_def, true);
                } else {
                    child.setVisibility(View.GONE);
                }

            }

        } else {
            active_user.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.add)
    public void onClick(View view) {
        // The request is sent only after afterLogin calls onLogin. The cast requires the view's
        // context to be an Activity.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                String url = "";
                // The endpoint is chosen from the current stored state: a joined circle sends the
                // cancel request, otherwise the attention request.
                boolean isjoined = SafeJsonUtil.getBoolean(getData(), "isjoined");
                if (isjoined) {
                    url = "https://forum.example/mag/circle/v1/show/circleCancleAttention";
                } else {
                    url = "https://forum.example/mag/circle/v1/show/circleAttention";
                }
                Net request = Net.url(url);
                // The circle is identified by the top-level id field of the bound data.
                request.param("circle_id", SafeJsonUtil.getInteger(getData(), "id"));
                request.showProgress(false);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Once the server reports success, flips the stored flag and rebinds so
                        // the button reflects the new state; a failure leaves both as they were.
                        if (result.success()) {
                            getData().put("isjoined", !SafeJsonUtil.getBoolean(getData(), "isjoined"));
                            notifyChange();
                        }
                    }
                });
            }
        });


    }


    @OnClick(R.id.active_user)
    public void activeUserClick() {
        // The member list is opened with circle_id and fid taken from circle_active_list, not from
        // the top-level fields.
        JSONObject circle_active_list = SafeJsonUtil.getJSONObject(getData(), "circle_active_list");
        UrlSchemeProxy.threadMember(context).circle_id(SafeJsonUtil.getString(circle_active_list, "circle_id")).fid(SafeJsonUtil.getString(circle_active_list, "fid")).go();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    //点击时通知回调
    @OnClick(R.id.show_box)
    public void itemClick() {
        // If no callback has been registered, show_box taps are ignored.
        if (callback != null) {
            callback.callback();
        }
    }


    /**
     * Implemented by the host to react to show_box taps and registered through setCallback.
     */
    public interface Callback {

        void callback();
    }

}
