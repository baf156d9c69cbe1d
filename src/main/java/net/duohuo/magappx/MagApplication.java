/*
 * Sets up the app at start: it stores the application context in Ioc and registers the
 * DataPageAdapter row types. Registration runs in onCreate, before any list can load, and answer
 * rows of a type not registered here are skipped. The registration order sets each type's
 * view-type number.
 */
package net.duohuo.magappx;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.circle.dataview.CircleSortDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.forum.dataview.ForumBasicInfomationDataView;
import net.duohuo.magappx.common.dataview.ClassifyContentSimpleDataView;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.RecommendSubjectCombinationDataView;
import net.duohuo.magappx.common.dataview.RecommendSubjectSinglePicDataView;
import net.duohuo.magappx.common.dataview.model.ClassifyContentBean;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;

public class MagApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        // The row types of the lists, by the "type" the server gives.
        DataPageAdapter.register("circle", CircleItem.class, CircleSortDataView::new);
        // Rows of this type stay plain JSONObjects. Each view built for them is configured with
        // isShowBasicInformationAndActiveUser(true, true) before it is returned.
        DataPageAdapter.register("forum_basic_infomation", JSONObject.class, context -> {
            ForumBasicInfomationDataView dataView = new ForumBasicInfomationDataView(context);
            dataView.isShowBasicInformationAndActiveUser(true, true);
            return dataView;
        });
        DataPageAdapter.register("classify_content_simple", ClassifyContentBean.class, ClassifyContentSimpleDataView::new);
        // These two types share the RecommendSubjectItem bean and differ only in the view that
        // draws it.
        DataPageAdapter.register("recommend_subject_combination", RecommendSubjectItem.class, RecommendSubjectCombinationDataView::new);
        DataPageAdapter.register("recommend_subject_single_pic", RecommendSubjectItem.class, RecommendSubjectSinglePicDataView::new);
        DataPageAdapter.register("comment", Comment.class, CommentDataView::new);
    }
}
