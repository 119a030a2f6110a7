parcelable android.mid.service.ServiceIDInfo;
parcelable android.mid.service.VerInfo;
interface android.mid.service.IMidCallback;
