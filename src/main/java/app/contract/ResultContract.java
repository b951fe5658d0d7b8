/*
 * Wraps one of four AndroidX or cropper contracts behind a single untyped ActivityResultContract,
 * so every launcher can be registered with one class. createIntent and parseResult only delegate
 * to the contract chosen in the constructor.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.canhub.cropper.CropImageContract;

/**
 * One contract for the app's result launchers; kind picks the served contract it acts as:
 * 0 GetContent, 1 RequestPermission, 2 TakePicture, 4 CropImageContract.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    public final ActivityResultContract contract;

    public ResultContract(int kind) {
        this.kind = kind;
        // Any kind other than 1, 2 or 4, including 3, falls back to GetContent.
        switch (kind) {
            case 1:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            case 2:
                contract = new ActivityResultContracts.TakePicture();
                break;
            case 4:
                contract = new CropImageContract();
                break;
            default:
                contract = new ActivityResultContracts.GetContent();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // input must be the type the wrapped contract expects: a MIME type string, a permission
        // name, an output Uri or crop options. The raw type defers that check until run time.
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The result type also follows the wrapped contract, so callers cast it to a Uri, a
        // Boolean or the crop result.
        return contract.parseResult(resultCode, intent);
    }
}
