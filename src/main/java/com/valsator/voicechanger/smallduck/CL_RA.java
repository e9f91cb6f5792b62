/*
 * Shows one of two dialog panels, chosen by the int extra under CLOSE_APP: value 0 shows the
 * close-app panel, and any other value shows the rating panel. onCreate reads the extra into mode,
 * then initView sets which LinearLayout is visible and setData wires the buttons or star images
 * for that same mode, so both calls must get the same value. The rating panel fills its stars from
 * the rating stored in MySettingsss and stores a new rating on a tap. After a tap, mode 1 ends
 * every activity in the task, while mode 2 only closes this screen.
 */
package com.valsator.voicechanger.smallduck;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valsator.voicechanger.R;
import com.valsator.voicechanger.utils.Helpersss;
import com.valsator.voicechanger.utils.MySettingsss;

public class CL_RA extends AppCompatActivity{
    /**
     * Intent extra key for the mode; when the extra is missing the value defaults to 0, which
     * selects the close-app panel.
     */
    public static final String CLOSE_APP = "close_app";


    LinearLayout lnCloseApp;
    LinearLayout lnRateApp;

    /**
     * Kept in a field so the star click handlers can decide, after saving a rating, whether to end
     * all activities (mode 1) or only this one (mode 2).
     */
    int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_app__rate_app);
        Helpersss.setColorStatusBar(this, R.color.translucent_3);

        // Any exception while looking up or wiring views is only logged, so the screen stays shown
        // with whatever listeners were attached before the failure.
        try {
            mode = getIntent().getIntExtra(CLOSE_APP, 0);

            initView(mode);
            setData(mode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up only the views of the panel that initView made visible, so both methods must split
     * the modes the same way (0 versus everything else).
     */
    private void setData(final int mode){
        if(mode == 0) {
            Button btCloseApp = findViewById(R.id.btYesCloseApp);
            Button btNoCloseApp = findViewById(R.id.btNoCloseApp);
            // Yes calls finishAffinity, which finishes this activity and those below it in the
            // same task; the No button only finishes this screen and returns to the previous one.
            btCloseApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.finishAffinity(CL_RA.this);//đóng tất cả các Activity
                }
            });

            btNoCloseApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else{

            // Rating panel: stars are shown as selected from left to right, up to the rating saved
            // in MySettingsss.
            ImageView imgStar1 = findViewById(R.id.imgStar1Rate);
            ImageView imgStar2 = findViewById(R.id.imgStar2Rate);
            ImageView imgStar3 = findViewById(R.id.imgStar3Rate);
            ImageView imgStar4 = findViewById(R.id.imgStar4Rate);
            ImageView imgStar5 = findViewById(R.id.imgStar5Rate);

            // Example: a saved rating of 3 selects stars 1 to 3 and clears stars 4 and 5; a value
            // outside 0 to 5 matches no branch and leaves the images set by the layout.
            if (MySettingsss.getRateApp(this) == 0) {
                imgStar1.setImageResource(R.drawable.star_un_selected);
                imgStar2.setImageResource(R.drawable.star_un_selected);
                imgStar3.setImageResource(R.drawable.star_un_selected);
                imgStar4.setImageResource(R.drawable.star_un_selected);
                imgStar5.setImageResource(R.drawable.star_un_selected);
            }
            else if (MySettingsss.getRateApp(this) == 1) {
                imgStar1.setImageResource(R.drawable.star_selected);
                imgStar2.setImageResource(R.drawable.star_un_selected);
                imgStar3.setImageResource(R.drawable.star_un_selected);
                imgStar4.setImageResource(R.drawable.star_un_selected);
                imgStar5.setImageResource(R.drawable.star_un_selected);
            }

            else if (MySettingsss.getRateApp(this) == 2) {
                imgStar1.setImageResource(R.drawable.star_selected);
                imgStar2.setImageResource(R.drawable.star_selected);
                imgStar3.setImageResource(R.drawable.star_un_selected);
                imgStar4.setImageResource(R.drawable.star_un_selected);
                imgStar5.setImageResource(R.drawable.star_un_selected);
            }

            else if (MySettingsss.getRateApp(this) == 3) {
                imgStar1.setImageResource(R.drawable.star_selected);
                imgStar2.setImageResource(R.drawable.star_selected);
                imgStar3.setImageResource(R.drawable.star_selected);
                imgStar4.setImageResource(R.drawable.star_un_selected);
                imgStar5.setImageResource(R.drawable.star_un_selected);
            }

            else if (MySettingsss.getRateApp(this) == 4) {
                imgStar1.setImageResource(R.drawable.star_selected);
                imgStar2.setImageResource(R.drawable.star_selected);
                imgStar3.setImageResource(R.drawable.star_selected);
                imgStar4.setImageResource(R.drawable.star_selected);
                imgStar5.setImageResource(R.drawable.star_un_selected);
            }

            else if (MySettingsss.getRateApp(this) == 5) {
                imgStar1.setImageResource(R.drawable.star_selected);
                imgStar2.setImageResource(R.drawable.star_selected);
                imgStar3.setImageResource(R.drawable.star_selected);
                imgStar4.setImageResource(R.drawable.star_selected);
                imgStar5.setImageResource(R.drawable.star_selected);
            }

            // Each star saves its own rating first, then acts on it: ratings 1 to 3 call
            // Helpersss.feedback, while 4 and 5 pass this app's package name to
            // Helpersss.callPlayStore.
            imgStar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySettingsss.putRateApp(CL_RA.this, 1);
                    Helpersss.feedback(CL_RA.this);

                    // A mode other than 1 or 2 closes nothing here, so the screen stays open after
                    // the rating has been saved.
                    if(mode == 1)
                        ActivityCompat.finishAffinity(CL_RA.this);//đóng tất cả các Activity
                    else if(mode == 2)
                        finish();
                }
            });

            imgStar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySettingsss.putRateApp(CL_RA.this, 2);
                    Helpersss.feedback(CL_RA.this);

                    if(mode == 1)
                        ActivityCompat.finishAffinity(CL_RA.this);//đóng tất cả các Activity
                    else if(mode == 2)
                        finish();
                }
            });

            imgStar3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySettingsss.putRateApp(CL_RA.this, 3);
                    Helpersss.feedback(CL_RA.this);

                    if(mode == 1)
                        ActivityCompat.finishAffinity(CL_RA.this);//đóng tất cả các Activity
                    else if(mode == 2)
                        finish();
                }
            });
            imgStar4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySettingsss.putRateApp(CL_RA.this, 4);
                    Helpersss.callPlayStore(CL_RA.this, getPackageName());

                    if(mode == 1)
                        ActivityCompat.finishAffinity(CL_RA.this);//đóng tất cả các Activity
                    else if(mode == 2)
                        finish();
                }
            });

            imgStar5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySettingsss.putRateApp(CL_RA.this, 5);
                    Helpersss.callPlayStore(CL_RA.this, getPackageName());

                    if(mode == 1)
                        ActivityCompat.finishAffinity(CL_RA.this);//đóng tất cả các Activity
                    else if(mode == 2)
                        finish();
                }
            });
        }
    }

    /**
     * Exactly one panel ends up visible: mode 0 shows the close panel and every other value shows
     * the rating panel, matching the branch split in setData.
     */
    private void initView(int mode) {
        lnCloseApp = findViewById(R.id.lnDialogCloseApp);
        lnRateApp = findViewById(R.id.lnDialogRateApp);
        if (mode == 0) {
            lnRateApp.setVisibility(View.GONE);
            lnCloseApp.setVisibility(View.VISIBLE);
        }else {
            lnCloseApp.setVisibility(View.GONE);
            lnRateApp.setVisibility(View.VISIBLE);
        }
    }
}
