/*
 * Groups the profile page's contracts: Model takes the edited profile as separate strings plus a
 * PersonView.View, View declares no methods, and CallBack inherits everything from
 * PwdView.CallBack.
 */
package com.evmeza.ui.activity.person.personview;

import com.evmeza.ui.activity.pwd.view.PwdView;

/**
 * 个人资料页的model与view约定（PersenModel实现Model）；CallBack供各presenter的doWeChatLogin使用
 */
public interface PersonView {
    interface Model {
        void setReg(String access_token, String id, String Avatar, String StageName, String Birthday,
                    String Height, String weight, String BWH, String ProvinceId, String CityId,
                    String AreaId, String SigningCompany, String TrainingInstitutions,
                    String GraduatedFromGraduate, String NativePlace, String OccupationId,
                    PersonView.View view);
    }

    /**
     * Has no methods, so setReg can be handed any implementing screen.
     */
    interface View {
    }

    /**
     * PwdView.CallBack的子类，可传给model的doWeChatLogin
     */
    class CallBack extends PwdView.CallBack {

    }
}
