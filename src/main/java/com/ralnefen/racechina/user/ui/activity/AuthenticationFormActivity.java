/*
 * Shows an application form for owner, jockey or trainer accreditation, in which each row opens a
 * text input, a choice list, a date picker or the gallery. A picked value goes both to the row's
 * TextView and to an AuthenticationFormPresenter. onCreate reads an optional Authentication and an
 * int type from the Intent. It titles the form, resets the jockey-only rows when the type calls
 * for it, passes the record to the presenter and copies the record's non-empty values into the
 * rows. The presenter holds the data as it builds up and handles submit. The
 * AuthenticationFormView methods at the end show toasts and a loading dialog, and on success they
 * move on to AuthenticationActivity. The back key and the back icon both ask for confirmation
 * before the form is dropped.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.presenter.AuthenticationFormPresenter;
import com.ralnefen.racechina.user.presenter.impl.AuthenticationFormPresenterImpl;
import com.ralnefen.racechina.user.ui.view.AuthenticationFormView;
import com.ralnefen.racechina.util.GetPathFromUri4kitkat;
import com.ralnefen.racechina.util.RaceUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyChooseDialog;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;
import com.ralnefen.racechina.view.dialog.MyPicDialog;

/**
 * The TextView fields and the click methods are package-private with no arguments because the
 * generated ViewBinder in this package assigns and calls them directly by name.
 */
public class AuthenticationFormActivity extends BaseActivity implements AuthenticationFormView {

    /**
     * This is the request code for the gallery pick. clickPic sends it and onActivityResult
     * matches it; any int works as long as the two places agree.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * These are the values of the "type" Intent extra. onCreate falls back to TYPE_OWNER when the
     * extra is absent, and TYPE_JOCKEY is the value that unlocks every jockey-only click handler.
     */
    public static final int TYPE_OWNER = 0;
    public static final int TYPE_JOCKEY = 1;
    public static final int TYPE_TRAINER = 2;


    /**
     * The view binder sets these fields and its unbind clears them. This first group holds the
     * rows that every form type fills in.
     */
    TextView tvTitle;
    TextView tvName;
    TextView tvName2;
    TextView tvTel;
    TextView tvAddress;
    TextView tvEmail;
    TextView tvFax;
    TextView tvGender;
    TextView tvBirthday;
    TextView tvCountry;
    TextView tvNation;
    TextView tvCredentialType;
    TextView tvCredentialNumber;
    TextView tvBirthPlace;
    TextView tvCorporation;

    /**
     * These are the value views of the jockey-only rows. Their click handlers return early unless
     * the type is TYPE_JOCKEY.
     */
    TextView tvLevel;
    TextView tvPic;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvHealthId;
    TextView tvCheckDate;
    TextView tvGuarantorName;
    TextView tvGuarantorTel;
    TextView tvGuarantorAddress;
    TextView tvGuarantorEmail;

    /**
     * These are the captions beside the jockey-only values. initType recolours each caption
     * together with its value.
     */
    TextView tvLevelText;
    TextView tvPicText;
    TextView tvHeightText;
    TextView tvWeightText;
    TextView tvHealthIdText;
    TextView tvCheckDateText;
    TextView tvGuarantorNameText;
    TextView tvGuarantorTelText;
    TextView tvGuarantorAddressText;
    TextView tvGuarantorEmailText;

    /**
     * Holds the form data between dialogs and handles submit. It is created in onCreate with this
     * activity as its view, and released and cleared in onDestroy.
     */
    private AuthenticationFormPresenter authenticationFormPresenter;

    /**
     * Created once in onCreate, then shown and hidden again by showDialog and dismissDialog each
     * time they are called.
     */
    private MyLoadingDialog myLoadingDialog;

    /**
     * The form type, read once from the Intent. initType, initForm and the jockey-only click
     * handlers all branch on it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authentication_form);

        StatusBarCompat.setStatusBarColor(AuthenticationFormActivity.this, 0xFFDD3333);

        // The presenter has to exist before initForm, which hands it the incoming record, and
        // before any row handler can run.
        authenticationFormPresenter = new AuthenticationFormPresenterImpl(this);

        myLoadingDialog = new MyLoadingDialog(AuthenticationFormActivity.this, R.style.MyLoadingDialogStyle);

        // When the extra is absent this is null. initForm then only passes the type to the
        // presenter and leaves the rows as they are.
        Authentication authentication = getIntent().getParcelableExtra("authentication");
        type = getIntent().getIntExtra("type", TYPE_OWNER);

        // initType runs first so that, for a jockey, its placeholders are already in place;
        // initForm can then overwrite them with any saved values.
        initType();
        initForm(authentication);
    }

    /**
     * Sets the title for owner, trainer or jockey. Owner and trainer break out at once and leave
     * the jockey-only rows as the layout has them. The jockey case and any value outside 0 to 2
     * reach the recolouring block. For a type of 5, for example, the title keeps its layout text,
     * but the jockey rows are still recoloured and given placeholders.
     */
    private void initType() {
        switch (type) {
            case TYPE_OWNER:
                tvTitle.setText("申请认证马主");
                break;
            case TYPE_TRAINER:
                tvTitle.setText("申请认证练马师");
                break;
            case TYPE_JOCKEY:
                tvTitle.setText("申请认证骑师");
                // falls through: jockey-only fields are enabled
            default:
                // Every pair gets the same two colours: baseTextAnnotationColor on the caption and
                // baseTextAssistColor on the value. Each value text is then replaced with a
                // placeholder string.
                tvLevelText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvLevel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvLevel.setText("请选择");
                tvPicText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvPic.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvPic.setText("请选择");
                tvHeightText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvHeight.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvHeight.setText("请选择");
                tvWeightText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvWeight.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvWeight.setText("请选择");
                tvHealthIdText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvHealthId.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvHealthId.setText("请输入");
                tvCheckDateText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvCheckDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvCheckDate.setText("请选择");
                tvGuarantorNameText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvGuarantorName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvGuarantorName.setText("请输入");
                tvGuarantorTelText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvGuarantorTel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvGuarantorTel.setText("请输入");
                tvGuarantorAddressText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvGuarantorAddress.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvGuarantorAddress.setText("请输入");
                tvGuarantorEmailText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor));
                tvGuarantorEmail.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAssistColor));
                tvGuarantorEmail.setText("请输入");
                break;
        }
    }

    /**
     * Passes the record and the type to the presenter before the null check, so the presenter
     * learns the type even when there is no saved record. A null record then ends the method and
     * leaves the text set by the layout and by initType.
     */
    private void initForm(Authentication authentication) {
        authenticationFormPresenter.setAuthentication(authentication, type);
        if (authentication == null) return;

        // Each common field is copied only when it is non-empty, so a blank saved value keeps the
        // existing row text instead of showing an empty row.
        if (!TextUtils.isEmpty(authentication.getName()))
            tvName.setText(authentication.getName());
        if (!TextUtils.isEmpty(authentication.getName2()))
            tvName2.setText(authentication.getName2());
        if (!TextUtils.isEmpty(authentication.getTel()))
            tvTel.setText(authentication.getTel());
        if (!TextUtils.isEmpty(authentication.getAddress()))
            tvAddress.setText(authentication.getAddress());
        if (!TextUtils.isEmpty(authentication.getEmail()))
            tvEmail.setText(authentication.getEmail());
        if (!TextUtils.isEmpty(authentication.getFax()))
            tvFax.setText(authentication.getFax());
        // The stored gender has no unset state in this display: 0 shows 女 and any other number
        // shows 男. This matches clickGender, which writes 1 for 男 and 0 for 女.
        if (authentication.getGender() == 0)
            tvGender.setText("女");
        else
            tvGender.setText("男");
        if (!TextUtils.isEmpty(authentication.getBirthday()))
            tvBirthday.setText(authentication.getBirthday());
        if (!TextUtils.isEmpty(authentication.getCountry()))
            tvCountry.setText(authentication.getCountry());
        // The chooser stores a country's code, so the row shows that code's name, as the chooser did.
        for (String country : RaceUtil.getCountries())
            if (RaceUtil.getCountryCode(country).equals(authentication.getCountry()))
                tvCountry.setText(country);
        if (!TextUtils.isEmpty(authentication.getNation()))
            tvNation.setText(authentication.getNation());
        if (!TextUtils.isEmpty(authentication.getCredentialType()))
            tvCredentialType.setText(authentication.getCredentialType());
        if (!TextUtils.isEmpty(authentication.getCredentialNumber()))
            tvCredentialNumber.setText(authentication.getCredentialNumber());
        if (!TextUtils.isEmpty(authentication.getBirthPlace()))
            tvBirthPlace.setText(authentication.getBirthPlace());
        if (!TextUtils.isEmpty(authentication.getCorporation()))
            tvCorporation.setText(authentication.getCorporation());
        // Only the jockey case fills the extra rows; owner, trainer and any other type leave them
        // as initType set them. An empty string or a zero number falls back to a placeholder, so a
        // saved height of 0 shows 请输入 while 172 shows "172".
        switch (type) {
            case TYPE_OWNER:
                break;
            case TYPE_JOCKEY:
                if (TextUtils.isEmpty(authentication.getLevel()))
                    tvLevel.setText("请选择");
                else
                    tvLevel.setText(authentication.getLevel());
                // The picture row never shows the stored path; it only shows 已选择 when a path
                // exists. clickPic later reads the path back from the presenter for its preview.
                if (TextUtils.isEmpty(authentication.getPic()))
                    tvPic.setText("请选择");
                else
                    tvPic.setText("已选择");
                if (authentication.getHeight() == 0)
                    tvHeight.setText("请输入");
                else
                    tvHeight.setText(authentication.getHeight() + "");
                if (authentication.getWeight() == 0)
                    tvWeight.setText("请输入");
                else
                    tvWeight.setText(authentication.getWeight() + "");
                if (TextUtils.isEmpty(authentication.getHealthId()))
                    tvHealthId.setText("请选择");
                else
                    tvHealthId.setText(authentication.getHealthId());
                if (TextUtils.isEmpty(authentication.getCheckDate()))
                    tvCheckDate.setText("请选择");
                else
                    tvCheckDate.setText(authentication.getCheckDate());
                if (TextUtils.isEmpty(authentication.getGuarantorName()))
                    tvGuarantorName.setText("请选择");
                else
                    tvGuarantorName.setText(authentication.getGuarantorName());
                if (TextUtils.isEmpty(authentication.getGuarantorTel()))
                    tvGuarantorTel.setText("请选择");
                else
                    tvGuarantorTel.setText(authentication.getGuarantorTel());
                if (TextUtils.isEmpty(authentication.getGuarantorAddress()))
                    tvGuarantorAddress.setText("请选择");
                else
                    tvGuarantorAddress.setText(authentication.getGuarantorAddress());
                if (TextUtils.isEmpty(authentication.getGuarantorEmail()))
                    tvGuarantorEmail.setText("请选择");
                else
                    tvGuarantorEmail.setText(authentication.getGuarantorEmail());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is called before the field is cleared, because afterwards nothing is left to
        // call it on. Row and dialog callbacks read this field, so they depend on running before
        // this point.
        authenticationFormPresenter.release();
        authenticationFormPresenter = null;
    }

    /**
     * Opens a text input. On a non-empty answer it updates the presenter first and the row second;
     * an empty answer changes neither, so this row cannot be cleared back to empty. The other
     * free-text rows below follow the same pattern with their own setter and title.
     */
    void clickName() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setName(message);
                    tvName.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写中文名");
        myInputDialog.show();
    }

    void clickName2() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setName2(message);
                    tvName2.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写英文名");
        myInputDialog.show();
    }

    /**
     * The phone number is stored as the typed text without parsing, unlike height and weight.
     */
    void clickTel() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setTel(message);
                    tvTel.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写电话");
        myInputDialog.show();
    }

    void clickAddress() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setAddress(message);
                    tvAddress.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写通讯地址");
        myInputDialog.show();
    }

    void clickEmail() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setEmail(message);
                    tvEmail.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写邮箱");
        myInputDialog.show();
    }

    void clickFax() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setFax(message);
                    tvFax.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写传真");
        myInputDialog.show();
    }

    /**
     * The stored value is a number, not the label: 男 becomes 1 and 女 becomes 0, the same coding
     * initForm reads back.
     */
    void clickGender() {
        final String[] genderList = {"男", "女"};
        MyChooseDialog myGenderDialog = new MyChooseDialog(AuthenticationFormActivity.this, R.style.MyDialogStyle,
                genderList, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String gender) {
                // Because the answer is compared with genderList[0], the mapping follows the array
                // order; swapping the two entries would swap the stored codes.
                if (gender.equals(genderList[0])) {
                    authenticationFormPresenter.setGender(1);
                    tvGender.setText(gender);
                } else {
                    authenticationFormPresenter.setGender(0);
                    tvGender.setText("女");
                }
            }
        });
        myGenderDialog.setTitle("请选择性别");
        myGenderDialog.show();
    }

    /**
     * The picker offers only year and month, from about a century ago up to the present.
     */
    void clickBirthday() {
        OnDateSetListener myCallBack = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Only the first seven characters of TimeUtil's formatted string are kept, for
                // both the row and the presenter, to match the year-and-month picker. A formatted
                // value shorter than seven characters would make substring throw.
                String date = TimeUtil.getDateToString(millseconds).substring(0, 7);
                tvBirthday.setText(date);
                authenticationFormPresenter.setBirthday(date);
            }
        };
        // The lower bound is 100 × 365 days back. The (long) cast on 100 makes the whole product
        // long, giving 3,153,600,000,000 ms; in int arithmetic the product would overflow past
        // 2,147,483,647. Leap days are not counted, so the range is slightly short of a full
        // century. Both the upper bound and the start position are now, so future dates cannot be
        // picked.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack(myCallBack)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择出生年月")
                .setMinMillseconds(System.currentTimeMillis() - (long) 100 * 365 * 24 * 60 * 60 * 1000)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(ContextCompat.getColor(getApplicationContext(), R.color.baseMainColor))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextTitleColor))
                .setWheelItemTextSize(14)
                .build();
        // The picker is a fragment, so it is shown through the support FragmentManager with a tag.
        dialog.show(getSupportFragmentManager(), "birthday");
    }

    /**
     * The list shows the country names from RaceUtil. Picking one sends its code to the presenter,
     * while the row keeps the readable name.
     */
    void clickCountry() {
        MyChooseDialog myChooseDialog = new MyChooseDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, RaceUtil.getCountries(), new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String str) {
                String code = RaceUtil.getCountryCode(str);
                tvCountry.setText(str);
                authenticationFormPresenter.setCountry(code);
            }
        });
        myChooseDialog.setTitle("请选择国籍");
        myChooseDialog.show();
    }

    void clickNation() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setNation(message);
                    tvNation.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写民族");
        myInputDialog.show();
    }

    /**
     * Unlike gender, the chosen label itself is stored, so the presenter receives 二代身份证 or 护照
     * exactly as listed.
     */
    void clickCredentialType() {
        final String[] credentialTypeList = {"二代身份证", "护照"};
        MyChooseDialog myChooseDialog = new MyChooseDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, credentialTypeList, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String str) {
                authenticationFormPresenter.setCredentialType(str);
                tvCredentialType.setText(str);
            }
        });
        myChooseDialog.setTitle("请选择证件类型");
        myChooseDialog.show();
    }

    void clickCredentialNumber() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setCredentialNumber(message);
                    tvCredentialNumber.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写证件号");
        myInputDialog.show();
    }

    void clickBirthPlace() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setBirthPlace(message);
                    tvBirthPlace.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写籍贯");
        myInputDialog.show();
    }

    void clickCorporation() {
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setCorporation(message);
                    tvCorporation.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写从业机构");
        myInputDialog.show();
    }

    /**
     * Returns before anything is built unless the form is for a jockey, because the binder
     * attaches this handler for every type. The chosen label string itself is stored as the level.
     */
    void clickLevel() {
        if (type != TYPE_JOCKEY) return;
        final String[] levelList = {"策骑", "见习骑师", "三级正式骑师", "二级正式骑师", "一级正式骑师"};
        MyChooseDialog myChooseDialog = new MyChooseDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, levelList, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String str) {
                authenticationFormPresenter.setLevel(str);
                tvLevel.setText(str);
            }
        });
        myChooseDialog.setTitle("请选择等级");
        myChooseDialog.show();
    }

    /**
     * When the presenter already has a picture, shows it in a preview whose confirm button,
     * labelled 重新设置, opens the gallery; cancel leaves everything as it was. With no picture, the
     * gallery opens directly. Both paths use PHOTO_REQUEST_GALLERY, so onActivityResult handles
     * the result the same way.
     */
    void clickPic() {
        if (type != TYPE_JOCKEY) return;
        if (!TextUtils.isEmpty(authenticationFormPresenter.getPic())) {
            MyPicDialog myPicDialog = new MyPicDialog(AuthenticationFormActivity.this,
                    R.style.MyDialogStyle, new MyPicDialog.OnCustomDialogListener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setType("image/*");
                    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                }

                @Override
                public void cancel() {

                }
            });
            myPicDialog.setTitle("设置照片");
            myPicDialog.setPic(authenticationFormPresenter.getPic());
            myPicDialog.setConfirmBtn("重新设置");
            myPicDialog.show();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setType("image/*");
            startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
        }

    }

    void clickHeight() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    try {
                        // parseInt accepts only a plain, optionally signed decimal int. "175" is
                        // stored as 175, but "175cm" or "1.75" throws NumberFormatException, which
                        // is caught and logged while nothing is stored and the row stays
                        // unchanged. The row shows the parsed number, so "0175" appears as 175.
                        int height = Integer.parseInt(message);
                        authenticationFormPresenter.setHeight(height);
                        tvHeight.setText(height + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        myInputDialog.setTitle("请填写身高(cm)");
        myInputDialog.show();
    }

    void clickWeight() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    try {
                        // Parsed the same way as height: "52" stores 52, but a decimal such as
                        // "52.5" is rejected, so weight can only be whole numbers.
                        int weight = Integer.parseInt(message);
                        authenticationFormPresenter.setWeight(weight);
                        tvWeight.setText(weight + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        myInputDialog.setTitle("请填写体重(kg)");
        myInputDialog.show();
    }

    void clickHealthId() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setHealthId(message);
                    tvHealthId.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写健康证号");
        myInputDialog.show();
    }

    void clickCheckDate() {
        if (type != TYPE_JOCKEY) return;
        OnDateSetListener myCallBack = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Ten characters are kept here instead of seven because this picker includes the
                // day.
                String date = TimeUtil.getDateToString(millseconds).substring(0, 10);
                tvCheckDate.setText(date);
                authenticationFormPresenter.setCheckDate(date);
            }
        };
        // Same range as the birthday picker, but with YEAR_MONTH_DAY, so a full date is chosen.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack(myCallBack)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择检查日期")
                .setMinMillseconds(System.currentTimeMillis() - (long) 100 * 365 * 24 * 60 * 60 * 1000)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(ContextCompat.getColor(getApplicationContext(), R.color.baseMainColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextAnnotationColor))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getApplicationContext(), R.color.baseTextTitleColor))
                .setWheelItemTextSize(14)
                .build();
        dialog.show(getSupportFragmentManager(), "birthday");
    }

    /**
     * The guarantor rows use the same text-input pattern as the common rows, behind the jockey
     * check.
     */
    void clickGuarantorName() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setGuarantorName(message);
                    tvGuarantorName.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写担保人姓名");
        myInputDialog.show();
    }

    void clickGuarantorTel() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setGuarantorTel(message);
                    tvGuarantorTel.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写担保人电话");
        myInputDialog.show();
    }

    void clickGuarantorAddress() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setGuarantorAddress(message);
                    tvGuarantorAddress.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写担保人地址");
        myInputDialog.show();
    }

    void clickGuarantorEmail() {
        if (type != TYPE_JOCKEY) return;
        MyInputDialog myInputDialog = new MyInputDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    authenticationFormPresenter.setGuarantorEmail(message);
                    tvGuarantorEmail.setText(message);
                }
            }
        });
        myInputDialog.setTitle("请填写担保人邮箱");
        myInputDialog.show();
    }

    /**
     * Only confirm finishes the activity; cancel leaves the form and the presenter's data
     * untouched. onBackPressed calls this too, so neither the back key nor the back icon closes
     * the form without this dialog.
     */
    void back() {
        MyDialog myDialog = new MyDialog(AuthenticationFormActivity.this,
                R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        myDialog.setTitle("退出申请");
        myDialog.setContent("您确定要退出申请页面，表单信息将无法保存？");
        myDialog.show();
    }

    void submit() {
        // This method checks nothing itself; any checking of the collected values happens inside
        // the presenter.
        authenticationFormPresenter.submit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen; the only way
        // out is the confirm button in back's dialog.
        back();
    }

    @Override
    public void showMessage(final String msg) {
        // The presenter reports errors from the model's worker thread, so the toast is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(getApplicationContext(), msg);
            }
        });
    }

    @Override
    public void showDialog(String msg) {
        // The one dialog gets new content before each show, so it can show different messages. The
        // call is skipped while the field is null, and unlike showMessage it does not switch
        // threads, so callers must already be on the main thread.
        if (myLoadingDialog != null) {
            myLoadingDialog.setContent(msg);
            myLoadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Dismisses the same dialog that showDialog opened; the null check matches the one in
        // showDialog.
        if (myLoadingDialog != null) {
            myLoadingDialog.dismiss();
        }
    }

    @Override
    public void submitSuccess() {
        // Opens AuthenticationActivity and finishes this one, so pressing back there does not
        // return to the submitted form.
        startActivity(new Intent(AuthenticationFormActivity.this, AuthenticationActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only PHOTO_REQUEST_GALLERY is handled here; results with any other request code go
        // straight on to the superclass.
        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY:
                // A null Intent leaves the presenter and the row as they were. Otherwise
                // GetPathFromUri4kitkat turns the returned URI into a file path, which is stored
                // in the presenter and shown later by clickPic's preview.
                if (data != null) {
                    String picPath = GetPathFromUri4kitkat.getPath(getApplicationContext(), data.getData());
                    authenticationFormPresenter.setPic(picPath);
                    tvPic.setText("已选择");
                }
                break;
            default:
                break;
        }
        // Every result is passed on to the superclass after handling, which for a support
        // FragmentActivity is where results for requests started by fragments are routed.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
