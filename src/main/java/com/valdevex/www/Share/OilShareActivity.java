package com.valdevex.www.Share;

import android.app.Activity;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Share.Bean.MapStoreListBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.OilShortShare.OilExistOrderActivity;

import io.reactivex.Observable;

/**
 * 燃油车共享: the electric share map (ElectricShareActivity) with the oil stores. Tapping a store
 * picks the return store and opens the choice of rent type there; a running order of the user
 * opens the oil order screen instead.
 */
public class OilShareActivity extends ElectricShareActivity {

    @Override
    protected String title() {
        return "燃油车共享";
    }

    @Override
    protected Observable<Result<MapStoreListBean>> stores(ShareService service) {
        return service.getOilShareStoreList();
    }

    @Override
    protected Class<? extends Activity> orderScreen() {
        return OilExistOrderActivity.class;
    }

    @Override
    protected Class<? extends Activity> nextScreen() {
        return OilChooseLeaseTypeActivity.class;
    }
}
