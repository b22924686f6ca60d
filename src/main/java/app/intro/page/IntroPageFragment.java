package app.intro.page;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.morphbtn.MorphingButton;

/**
 * One intro page. It always inflates intro_page, and subclasses supply the title, description and
 * optional content for the ViewStub.
 */
public abstract class IntroPageFragment extends Fragment  {

    public TextView titleView;
    public MorphingButton grantButton;
    public TextView descriptionView;
    public Button tryButton;
    public ViewStub viewStub;

    /**
     * @return Layout resource to be inflated inside the ViewStub. Note that this is ignored if {@link #getLayoutType()}
     * returns anything other than {@code TYPE_CUSTOM}.
     */
    public abstract int getLayoutRes();

    /**
     * @return Layout type. See {@link IntroPageFragment} constants.
     */
    public int getLayoutType() {
        return TYPE_CUSTOM;
    }

    /**
     * @return Image shown by a {@code TYPE_DRAWABLE} page.
     */
    public abstract int getBackgroundRes();

    /**
     * @return Page title.
     */
    public abstract String getTitle();

    /**
     * @return Page description.
     */
    public abstract String getDescription();

    /**
     * Get the color of the title.
     * By default, it is the white color from the app's resources.
     */
    public int getTitleColor() {
        return this.getResources().getColor(R.color.white);
    }

    /**
     * Get the color of the description.
     * By default, it is the white color from the app's resources.
     */
    public int getDescriptionColor(){
        return this.getResources().getColor(R.color.white);
    }

    /**
     * Called when this page gets selected in the pager.
     */
    public void onSelected(Context context){

    }

    /**
     * Needs grantButton, so call it only after onViewCreated. It morphs over 500 ms into a green
     * button with the done icon, using done_btn_size for width, height and corner radius.
     */
    public void showDoneState(Context activity) {
      grantButton.setVisibility(View.VISIBLE);
        MorphingButton.Params square = MorphingButton.Params.create()
                .duration(500)
                .cornerRadius(getResources().getDimensionPixelSize(R.dimen.done_btn_size))
                .width(getResources().getDimensionPixelSize(R.dimen.done_btn_size))
                .height(getResources().getDimensionPixelSize(R.dimen.done_btn_size))
                .color(ContextCompat.getColor(activity, R.color.textColorGreen))
                .colorPressed(ContextCompat.getColor(activity, R.color.textColorGreen))
                .icon(R.drawable.ic_grant_done);
        grantButton.morph(square);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Resources r = getActivity().getApplicationContext().getResources();
        View rootLayout;
        rootLayout = inflater.inflate(R.layout.intro_page, container, false);
        return rootLayout;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A hardware layer lets the pager's transform animations draw from a cached layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // IntroPageTransformer reads this tag. Only subclasses implementing TransformablePage get
        // transform callbacks.
        view.setTag(this);

        titleView = view.findViewById(R.id.title);
        titleView.setText(getTitle());
        titleView.setTextColor(getTitleColor());

        descriptionView = view.findViewById(R.id.description);
        descriptionView.setText(getDescription());
        descriptionView.setTextColor(getDescriptionColor());
        tryButton = view.findViewById(R.id.tryBtn);
        grantButton = view.findViewById(R.id.grantBtn);
        viewStub = view.findViewById(R.id.viewstub);

        getLayoutRes();
        switch (getLayoutType()) {
            case TYPE_CUSTOM:
                // A custom type with layout 0 leaves the stub uninflated.
                if (getLayoutRes() == 0)
                    break;

                viewStub.setLayoutResource(getLayoutRes());
                viewStub.inflate();

                break;

            // Other type values match no case and leave the stub uninflated.
            case TYPE_DRAWABLE:
                viewStub.setLayoutResource(R.layout.drawable_layout);
                viewStub.inflate();

                ImageView imageView = view.findViewById(R.id.imageview);
                imageView.setImageResource(getBackgroundRes());
                break;
        }
    }


    /**
     * Values returned by getLayoutType.
     */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_DRAWABLE = 1;

}
