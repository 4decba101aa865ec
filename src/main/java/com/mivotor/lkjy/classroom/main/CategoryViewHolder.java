/*
 * Fills one category row of the classroom page: a name, an optional more button, and a fixed
 * two-by-three grid of cells, each with a cover, a title and an enroll button. bind hides the
 * whole row when the category has no content. Otherwise it walks the six cells from last to first,
 * choosing GONE, INVISIBLE or VISIBLE for each. Visible cells get their cover, title and click
 * handlers, and a cover tap forwards to the cell's enroll button.
 */
package com.mivotor.lkjy.classroom.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.classroom.courses.CourseListActivity;
import com.mivotor.lkjy.classroom.lesson.LessonListActivity;
import com.mivotor.lkjy.entities.ClassroomContent;
import com.mivotor.lkjy.entities.ClassroomData;

import androidx.annotation.NonNull;

import app.ui.paging.BaseViewHolder;
import app.util.AvatarImageLoader;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 栏目
 */
public class CategoryViewHolder extends BaseViewHolder<ClassroomData.ClassroomItem> {
    @BindView(R.id.moreBtn)
    public ImageButton moreBtn;

    @BindView(R.id.tvCategoryName)
    public TextView tvCategoryName;

    /**
     * The three arrays share the cell index 0 to 5, so index i in each belongs to the same grid
     * cell.
     */
    @BindViews({R.id.ivCover1, R.id.ivCover2, R.id.ivCover3,
            R.id.ivCover4, R.id.ivCover5, R.id.ivCover6})
    public ImageView[] courseCoverViews;

    @BindViews({R.id.tvTitle1, R.id.tvTitle2, R.id.tvTitle3,
            R.id.tvTitle4, R.id.tvTitle5, R.id.tvTitle6})
    public TextView[] titleViews;

    @BindViews({R.id.enrollBtn1, R.id.enrollBtn2, R.id.enrollBtn3,
            R.id.enrollBtn4, R.id.enrollBtn5, R.id.enrollBtn6})
    public Button[] enrollButtons;

    public final int rowCount = 2;
    public final int columnCount = 3;

    public CategoryViewHolder(int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void bind(ClassroomData.ClassroomItem item, int position) {
        List<ClassroomContent> items = item.getData();
        tvCategoryName.setText(item.getName());
        if (CollectionUtils.isEmpty(items)) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
            // getCount is compared with the six cells, not with the delivered list; for example, a
            // count of 8 shows the more button.
            if (item.getCount() > rowCount * columnCount) {
                moreBtn.setVisibility(View.VISIBLE);
                moreBtn.setOnClickListener(view ->
                        CourseListActivity.start((Activity) view.getContext(),
                                item.getId(), item.getName()));
            } else {
                moreBtn.setVisibility(View.GONE);
            }
        }

        /*遮盖超出控件，课件最大数量是固定的*/
        int noUseVisible = View.GONE;
        int reservedVisible = View.INVISIBLE;
        int visibility = noUseVisible;

        // Number of rows that hold at least one item: 4 items over 3 columns gives ceil(1.33) = 2,
        // and 3 items gives 1. Items past the sixth are never shown.
        int activeRowCount = (int) Math.ceil(1.0f * items.size() / columnCount);
        for (int i = columnCount * rowCount - 1; i >= 0; i--) {
            int currentRowCount = (int) Math.ceil(1.0f * (i + 1) / columnCount);
            // Cells in rows past the last used row collapse, and unused cells inside a used row
            // stay INVISIBLE so the row keeps its spacing. With 4 items, cells 0 to 3 show and
            // cells 4 and 5 are invisible. With 2 items, cell 2 is invisible and cells 3 to 5 are
            // gone.
            if (currentRowCount > activeRowCount) {
                visibility = noUseVisible;
            } else {
                if (i >= items.size()) {
                    visibility = reservedVisible;
                } else {
                    visibility = View.VISIBLE;
                }
            }

            courseCoverViews[i].setVisibility(visibility);
            titleViews[i].setVisibility(visibility);
            enrollButtons[i].setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                ClassroomContent content = items.get(i);
                AvatarImageLoader.load(courseCoverViews[i], content.getImage(), 0);

                titleViews[i].setText(items.get(i).getName());
                final int finalI = i;
                // The lambda needs an effectively final index, so it uses finalI and reads the
                // item from the list at click time.
                enrollButtons[i].setOnClickListener(view -> {
                    ClassroomContent data = items.get(finalI);
                    LessonListActivity.start((Activity) view.getContext(),
                            data.getId(),
                            data.getName());
                });
                courseCoverViews[i].setOnClickListener(v -> enrollButtons[finalI].performClick());
            }
        }
    }
}
