/*
 * Supplies a phone directory screen with grouped call lists. The view model reads a menu entry
 * from saved state once, at construction. Each call to its builder compares that entry's resource
 * id text with three literal values and returns one hard-coded set of categories, or the
 * public-service set when none match. Each category pairs a title, resolved through the
 * application object's string resources, with an ordered list of name and number entries. The
 * builder returns a new list on every call and never writes the LiveData field, so a caller must
 * publish its result there before observers see anything.
 */
package com.mivetix.ui.main.emergency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.mivetix.MivetixApp
import com.mivetix.R
import com.mivetix.data.local.entity.BottomMenuEntity
import unnamed.AppConfigRepository
import unnamed.PhoneBookCategory
import unnamed.PhoneBookEntry

/**
 * The repository parameter has no val, so it is not kept as a property, while savedStateHandle is
 * a public val that other code can reach through the view model. Because menuItem is filled in the
 * property initializer, the handle must already hold the menu_item value when this constructor
 * runs. Anything stored under that key afterwards has no effect on this instance.
 */
class PhoneBookViewModel(appConfigRepository: AppConfigRepository, val savedStateHandle: SavedStateHandle) : ViewModel() {

  /**
   * Evaluated once during construction, so this is a snapshot and not a live view of the handle.
   * If the key is absent the value is null. The null then flows through the safe call in
   * buildCategories and selects the default public-service branch. Because SavedStateHandle
   * contents are restored after the view model is recreated, the same selection comes back as long
   * as the stored value itself can be restored.
   */
  val menuItem: BottomMenuEntity? = savedStateHandle.get("menu_item")
  /**
   * Created with the no-argument constructor, so it holds no value until someone sets it, and
   * observers get nothing before that. Nothing in this class assigns it, and buildCategories only
   * returns its list. A caller has to pass that result in, using setValue on the main thread or
   * postValue from another thread.
   */
  val categories: MutableLiveData<List<PhoneBookCategory>> = MutableLiveData()

  // The menu item's string resource id selects the directory; anything else falls back to public services.
  fun buildCategories(): List<PhoneBookCategory> {
    // The safe call makes the subject null when menuItem is null, and null equals none of the
    // string literals, so it goes to else. Matching is exact String equality on the digit text, so
    // a value with extra characters or any unlisted id also lands in else. Worked case: no
    // menu_item in the handle gives subject null, then else, then four categories with 9, 4, 6 and
    // 11 entries. Titles are resolved again on every call, so calling again after a locale change
    // returns titles in the new language. Entries are not deduplicated: 187, 182 and 184 each
    // appear twice in the default set.
    return when (menuItem?.resourceId) {
      "2131689560" -> {
        // This branch yields exactly one category, titled by R.string.banks, with 21 entries in
        // the order written, which is alphabetical by name. listOf gives read-only lists, so code
        // that wants to filter or sort must copy them first. Every number is a plain string of
        // either 7 or 11 digits, kept exactly as typed. Nothing here formats, validates or strips
        // it, so a dialer or formatter downstream receives the raw text.
        listOf(PhoneBookCategory(MivetixApp.getInstance().getString(R.string.banks), listOf(
            PhoneBookEntry("AKBANK T.A.Ş.", "4442525"),
            PhoneBookEntry("ALTERNATİFBANK A.Ş.", "4440055"),
            PhoneBookEntry("ANADOLUBANK A.Ş.", "08502225550"),
            PhoneBookEntry("BURGAN BANK A.Ş.", "08502228222"),
            PhoneBookEntry("DENİZBANK A.Ş.", "08502220800"),
            PhoneBookEntry("FİBABANKA A.Ş.", "4448888"),
            PhoneBookEntry("HSBC BANK A.Ş.", "08502110111"),
            PhoneBookEntry("ICBC TURKEY BANK A.Ş.", "4440050"),
            PhoneBookEntry("ING BANK A.Ş", "08502220600"),
            PhoneBookEntry("ODEA BANK A.Ş.", "4448444"),
            PhoneBookEntry("QNB FİNANSBANK A.Ş.", "08502220900"),
            PhoneBookEntry("ŞEKERBANK T.A.Ş.", "08502227878"),
            PhoneBookEntry("T.C. ZİRAAT BANKASI A.Ş.", "08502200000"),
            PhoneBookEntry("TURKISH BANK A.Ş.", "02123737373"),
            PhoneBookEntry("TURKLAND BANK A.Ş.", "4448265"),
            PhoneBookEntry("TÜRK EKONOMİ BANKASI A.Ş.", "08502000666"),
            PhoneBookEntry("TÜRKİYE GARANTİ BANKASI A.Ş.", "4440333"),
            PhoneBookEntry("TÜRKİYE HALK BANKASI A.Ş.", "08502220400"),
            PhoneBookEntry("TÜRKİYE İŞ BANKASI A.Ş.", "08507240724"),
            PhoneBookEntry("TÜRKİYE VAKIFLAR BANKASI T.A.O.", "08502220724"),
            PhoneBookEntry("YAPI VE KREDİ BANKASI A.Ş.", "4440444")
        ))
        )
      }
      "2131689565" -> {
        // This branch yields 14 categories. The first two titles come entirely from string
        // resources. The other twelve build titles with string templates that join a fixed literal
        // prefix to the localized hospital or medical_center string (ten and two of them), so only
        // the suffix follows the device language. Entry names stay literal, apart from one that
        // embeds the hospital string the same way. Several entries share one number, and one
        // number contains spaces. All are stored unchanged, so code that keys on the number or
        // dials it directly must cope with repeats and whitespace.
        listOf(
            PhoneBookCategory(MivetixApp.getInstance().getString(R.string.ambulance_name), listOf(
                PhoneBookEntry("112 ACİL", "112"),
                PhoneBookEntry("Acıbadem", "4449724"),
                PhoneBookEntry("Medline", "4441212"),
                PhoneBookEntry("Merkez", "02125856080"),
                PhoneBookEntry("Turkuaz", "05308566112"),
                PhoneBookEntry("Dolunay Ankara", "03124325432"),
                PhoneBookEntry("Dolunay İstanbul", "02164081717"),
                PhoneBookEntry("Dolunay İzmir", "02326160112"),
                PhoneBookEntry("İntime", "05515999496"),
                PhoneBookEntry("Say", "02125414123"),
                PhoneBookEntry("Baran", "4441061"),
                PhoneBookEntry("Vita Plus", "02126180112")
            )),
            PhoneBookCategory(MivetixApp.getInstance().getString(R.string.university_hospital), listOf(
                PhoneBookEntry("Aband İzzet Baysal Üniversitesi Tıbbi Araştırma ve Uygulama Hastanesi", "03742534656"),
                PhoneBookEntry("Adnan Menderes Üniversitesi Uygulama ve Araştırma Hastanesi", "02562181800"),
                PhoneBookEntry("Afyon Kocatepe Üniversitesi Ahmet Necdet Sezer Uygulama ve Araştırma Hastanesi", "02722463333"),
                PhoneBookEntry("Akdeniz Üniversitesi Hastanesi", "02422496000"),
                PhoneBookEntry("Ankara Üniversitesi İbn-i Sina Hastanesi", "03123103333"),
                PhoneBookEntry("Ankara Üniversitesi Tıp Fakültesi Cebeci Hastanesi", "03125956000"),
                PhoneBookEntry("Balıkesir Üniversitesi Uygulama ve Araştırma Hastanesi", "02666121454"),
                PhoneBookEntry("Başkent Üniversitesi Alanya Hastanesi", "02425112511"),
                PhoneBookEntry("Başkent Üniversitesi Ankara Hastanesi", "03122233322"),
                PhoneBookEntry("Başkent Üniversitesi İstanbul Hastanesi", "02165541500"),
                PhoneBookEntry("Başkent Üniversitesi Kışla Hastanesi", "0322344 44 44"),
                PhoneBookEntry("Başkent Üniversitesi Seyhan Hastanesi", "03224586868"),
                PhoneBookEntry("Bezmialem Vakıf Üniversitesi Hastanesi", "02125232288"),
                PhoneBookEntry("Celal Bayar Üniversitesi Hafsa Sultan Hastanesi", "02364444228"),
                PhoneBookEntry("Cumhuriyet Üniversitesi Sağlık Hizmetleri Uygulama Ve Araştırma Hastanesi", "03462580000"),
                PhoneBookEntry("Çanakkale Onsekiz Mart Üniversitesi Hastanesi", "02862635950"),
                PhoneBookEntry("Ege Üniversitesi Tıp Fakültesi Hastanesi", "02324441343"),
                PhoneBookEntry("Eskişehir Osmangazi Üniversitesi Hastanesi", "02222392979"),
                PhoneBookEntry("Gazi Üniversitesi Tıp Fakültesi Hastanesi", "03122024444"),
                PhoneBookEntry("Gaziantep üniversitesi Şahinbey Araştırma ve Uygulama Hastanesi", "03423606060"),
                PhoneBookEntry("Harran Üniversitesi Araştırma ve Uygulama Hastanesi", "04143183350"),
                PhoneBookEntry("İstanbul Üniversitesi Cerrahpaşa Tıp Fakültesi Hastanesi", "02124143000"),
                PhoneBookEntry("İstanbul Üniversitesi Çapa Tıp Fakütesi Hastanesi", "02124142000"),
                PhoneBookEntry("Kafkas Üniversitesi Tıp Fakültesi Hastanesi", "04742251191"),
                PhoneBookEntry("Kırıkkale Üniversitesi Tıp Fakültesi Hastanesi", "03182252485"),
                PhoneBookEntry("Kocaeli Üniversitesi Araştırma ve Uygulama Hastanesi", "02623037575"),
                PhoneBookEntry("KTÜ Sağlık Uygulama ve Araştırma Merkezi Farabi Hastanesi", "04623775000"),
                PhoneBookEntry("Maltepe Üniversitesi Tıp Fakültesi Hastanesi", "4440620"),
                PhoneBookEntry("Marmara Üniversitesi Pendik Eğitim ve Araştırma Hastanesi", "02166570606"),
                PhoneBookEntry("Medipol Mega Üniversitesi Hastanesi", "02124607777"),
                PhoneBookEntry("Medipol Üniversitesi Esenler Cerrahi ve Araştırma Merkezi", "02124401000"),
                PhoneBookEntry("Ondokuz Mayıs Üniversitesi Tıp Fakültesi Hastanesi", "03623121919"),
                PhoneBookEntry("Sakarya Üniversitesi Eğitim ve Araştırma Hastanesi", "02642751010"),
                PhoneBookEntry("Selçuklu Üniversitesi Tıp Fakültesi Hastanesi", "03322415000"),
                PhoneBookEntry("Süleyman Demirel Üniversitesi Araştırma ve Uygulama Hastanesi", "02462111000"),
                PhoneBookEntry("Yıldırım Beyazıt Üniversitesi Atatürk Eğitim ve Araştırma Hastanesi", "03122912525"),
                PhoneBookEntry("Yüzüncüyıl Üniversitesi Tıp Fakültesi Hastanesi", "04322164706")
            )),
            PhoneBookCategory("Acıbadem ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Acıbadem Çağrı Merkezi", "4445544"),
                PhoneBookEntry("Acıbadem Adana", "03224554444"),
                PhoneBookEntry("Acıbadem Altunizade", "02166494444"),
                PhoneBookEntry("Acıbadem Ankara", "03125934444"),
                PhoneBookEntry("Acıbadem Atakent", "02124044444"),
                PhoneBookEntry("Acıbadem Bakırköy", "02124144444"),
                PhoneBookEntry("Acıbadem Bodrum", "02523114444"),
                PhoneBookEntry("Acıbadem Bursa", "02242704444"),
                PhoneBookEntry("Acıbadem Eskişehir", "02222144444"),
                PhoneBookEntry("Acıbadem Fulya", "02123064444"),
                PhoneBookEntry("Acıbadem International", "02124684444"),
                PhoneBookEntry("Acıbadem Kadıköy", "02165444444"),
                PhoneBookEntry("Acıbadem Kayseri", "03522074444"),
                PhoneBookEntry("Acıbadem Kocaeli", "02623174444"),
                PhoneBookEntry("Acıbadem Kozyatağı", "02165714444"),
                PhoneBookEntry("Acıbadem Maslak", "02123044444"),
                PhoneBookEntry("Acıbadem Taksim", "02122734444")
            )),
            PhoneBookCategory("Acıbadem ${MivetixApp.getInstance().getString(R.string.medical_center)}", listOf(
                PhoneBookEntry("Acıbadem Ataşehir", "02166554444"),
                PhoneBookEntry("Acıbadem Bağdat Caddesi", "02165704444"),
                PhoneBookEntry("Acıbadem Bahçeşehir", "02125931111"),
                PhoneBookEntry("Acıbadem Beylikdüzü", "02128535757"),
                PhoneBookEntry("Acıbadem Bodrum", "02523133030"),
                PhoneBookEntry("Acıbadem Etiler", "02122830333"),
                PhoneBookEntry("Acıbadem Göktürk", "02123225660"),
                PhoneBookEntry("Acıbadem Zekeriyaköy", "02122015656")
            )),
            PhoneBookCategory("Medical Park ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Medical Park Çağrı Merkezi", "4444484"),
                PhoneBookEntry("Medical Park Antalya", "02423143434"),
                PhoneBookEntry("Medical Park Bahçelievler", "02124841484"),
                PhoneBookEntry("Medical Park Bahçeşehir", "02129794000"),
                PhoneBookEntry("Medical Park Batıkent", "03126668000"),
                PhoneBookEntry("Medical Park Batman", "04882134444"),
                PhoneBookEntry("Medical Park Bursa", "02242706000"),
                PhoneBookEntry("Medical Park Çanakkale", "4444484"),
                PhoneBookEntry("Medical Park Elazığ", "04242348000"),
                PhoneBookEntry("Medical Park Fatih", "02124531000"),
                PhoneBookEntry("Medical Park Florya", "02129795000"),
                PhoneBookEntry("Medical Park Gaziantep", "03422111600"),
                PhoneBookEntry("Medical Park Gaziosmanpaşa", "02129793000"),
                PhoneBookEntry("Medical Park Gebze", "02626757575"),
                PhoneBookEntry("Medical Park Göztepe", "02164684444"),
                PhoneBookEntry("Medical Park İzmir", "02323995050"),
                PhoneBookEntry("Medical Park Keçiören", "03126660800"),
                PhoneBookEntry("Medical Park Kocaeli", "02628833000"),
                PhoneBookEntry("Medical Park Maltepe", "02162254949"),
                PhoneBookEntry("Medical Park Mersin", "03244223000"),
                PhoneBookEntry("Medical Park Ordu", "04522261000"),
                PhoneBookEntry("Medical Park Pendik", "02162754000"),
                PhoneBookEntry("Medical Park Samsun", "03623114040"),
                PhoneBookEntry("Medical Park Tarsus", "03242414141"),
                PhoneBookEntry("Medical Park Tokat", "03562171000"),
                PhoneBookEntry("Medical Park Trabzon Karadeniz", "04622297070"),
                PhoneBookEntry("Medical Park Trabzon Yıldızlı", "04624556111")
            )),
            PhoneBookCategory("Amerikan ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Amerikan ${MivetixApp.getInstance().getString(R.string.hospital)} Çağrı Merkezi", "4443777"),
                PhoneBookEntry("Amerikan Hastanesi Bodrum Çağrı Merkezi", "4444478"),
                PhoneBookEntry("MedAmerikan Tıp Merkezi", "02164682555"),
                PhoneBookEntry("Koç Üni. Hastanesi", "4443777")
            )),
            PhoneBookCategory("Memorial ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Memorial Çağrı Merkezi", "4447888"),
                PhoneBookEntry("Memorial Şişli", "02123146666"),
                PhoneBookEntry("Memorial Ataşehir", "02165706666"),
                PhoneBookEntry("Memorial Bahçelievler", "02124084545"),
                PhoneBookEntry("Memorial Ankara", "03122536666"),
                PhoneBookEntry("Memorial Antalya", "02423146666"),
                PhoneBookEntry("Memorial Kayseri", "03523156666"),
                PhoneBookEntry("Memorial Diyarbakır", "04123146666"),
                PhoneBookEntry("Memorial Dicle", "04123146666"),
                PhoneBookEntry("Memorial Hizmet", "02124086666"),
                PhoneBookEntry("Memorial Medstar Antalya", "02423109292"),
                PhoneBookEntry("Memorial Medstar Topçular", "02423103232"),
                PhoneBookEntry("Memorial Wellness", "02123146600"),
                PhoneBookEntry("Memorial Lara Tıp Merkezi", "02423167966")
            )),
            PhoneBookCategory("Medicana ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Medicana Çağrı Merkezi", "08504606334"),
                PhoneBookEntry("Medicana Ankara", "03122929292"),
                PhoneBookEntry("Medicana Avcılar", "02126954830"),
                PhoneBookEntry("Medicana Bahçelievler", "02124491449"),
                PhoneBookEntry("Medicana Bursa", "02249700101"),
                PhoneBookEntry("Medicana Çamlıca", "02165226000"),
                PhoneBookEntry("Medicana Çamlıca Tıp Merkezi", "02165226100"),
                PhoneBookEntry("Medicana Haznedar", "02124491449"),
                PhoneBookEntry("Medicana International İstanbul", "02128677500"),
                PhoneBookEntry("Medicana International Samsun", "03623110505"),
                PhoneBookEntry("Medicana İzmir", "02329703535"),
                PhoneBookEntry("Medicana Kadıköy", "02169704970"),
                PhoneBookEntry("Medicana Konya", "03322218080"),
                PhoneBookEntry("Medicana Sivas", "03462150555")
            )),
            PhoneBookCategory("Medipol ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Medipol Çağrı Merkezi", "4447044"),
                PhoneBookEntry("Medipol Bağcılar", "02124607070"),
                PhoneBookEntry("Medipol Bahçelievler", "02124544400"),
                PhoneBookEntry("Medipol Çamlıca", "02166813030"),
                PhoneBookEntry("Medipol Esenler", "02124441000"),
                PhoneBookEntry("Medipol Fındıkzade", "02125348686"),
                PhoneBookEntry("Medipol Koşuyolu", "02165446666"),
                PhoneBookEntry("Medipol Pendik", "02166828000"),
                PhoneBookEntry("Medipol Sefaköy", "02129122525"),
                PhoneBookEntry("Medipol Unkapanı", "4446344"),
                PhoneBookEntry("Medipol Vatan", "02126311522")
            )),
            PhoneBookCategory("Kolan ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Kolan Çağrı Merkezi", "4441443"),
                PhoneBookEntry("Kolan Bayrampaşa", "02125390539"),
                PhoneBookEntry("Kolan Beylikdüzü", "02128556855"),
                PhoneBookEntry("Kolan Büyükçekmece", "02128839090"),
                PhoneBookEntry("Kolan Silivri", "02127274848"),
                PhoneBookEntry("Kolan Şişli", "02122220888")
            )),
            PhoneBookCategory("Liv ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Liv Çağrı Merkezi", "4444548"),
                PhoneBookEntry("Liv Ankara", "03126664000"),
                PhoneBookEntry("Liv Bahçeşehir", "02129794000"),
                PhoneBookEntry("Liv Gaziantep", "03429998000"),
                PhoneBookEntry("Liv Samsun", "03629998000"),
                PhoneBookEntry("Liv Ulus", "02129998099")
            )),
            PhoneBookCategory("Florence Nigthingale ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("Florence Nigthingale Çağrı Merkezi", "4445544"),
                PhoneBookEntry("Florence Nigthingale Ataşehir", "4445544"),
                PhoneBookEntry("Florence Nigthingale Gayrettepe", "4445544"),
                PhoneBookEntry("Florence Nigthingale İstanbul", "4445544"),
                PhoneBookEntry("Florence Nigthingale Kadıköy", "4445544")
            )),
            PhoneBookCategory("Florence Nigthingale ${MivetixApp.getInstance().getString(R.string.medical_center)}", listOf(
                PhoneBookEntry("Florence Nigthingale Göktürk", "4445544"),
                PhoneBookEntry("Florence Nigthingale Kadıköy", "4445544")
            )),
            PhoneBookCategory("I\u0307stanbul Cerrahi ${MivetixApp.getInstance().getString(R.string.hospital)}", listOf(
                PhoneBookEntry("\u0130stanbul Cerrahi Çağrı Merkezi", "4444424")
            ))
        )
      }
      "2131689569" -> {
        // This branch yields one category, titled by R.string.company, with 34 entries in
        // alphabetical order as written. Its numbers are either 7-digit or 11-digit strings. Every
        // branch builds its lists inside its own when arm, so a call allocates entries and
        // resolves strings only for the chosen branch, and the other three arms cost nothing.
        // Editing one directory therefore cannot change what another menu item returns.
        listOf(
            PhoneBookCategory(MivetixApp.getInstance().getString(R.string.company), listOf(
                PhoneBookEntry("Aksigorta", "4442727"),
                PhoneBookEntry("Allianz", "08503999999"),
                PhoneBookEntry("Anadolu Sigorta", "08507240850"),
                PhoneBookEntry("Ankara Sigorta", "4441936"),
                PhoneBookEntry("Atlas Mutuel Sigorta", "08502224440"),
                PhoneBookEntry("Axa Sigorta", "08502509999"),
                PhoneBookEntry("Bereket Sigorta", "4442758"),
                PhoneBookEntry("Bereket Tekaful", "4445859"),
                PhoneBookEntry("BNP Paribas Cardif", "4444323"),
                PhoneBookEntry("Corpus Sigorta", "08507377070"),
                PhoneBookEntry("Doğa Sigorta", "08508115100"),
                PhoneBookEntry("Dubai Sigorta", "08502243370"),
                PhoneBookEntry("Ethica Sigorta", "08508880909"),
                PhoneBookEntry("Eureko Sigorta", "08502226660"),
                PhoneBookEntry("Generali", "08505555555"),
                PhoneBookEntry("Gri Sigorta", "08502550222"),
                PhoneBookEntry("Groupama.", "08502505050"),
                PhoneBookEntry("Gulf Sigorta", "4441244"),
                PhoneBookEntry("HDI Sigorta", "08502228434"),
                PhoneBookEntry("Koru Sigorta", "08503403434"),
                PhoneBookEntry("Magdeburger Sigorta", "4442624"),
                PhoneBookEntry("Mapfre Sigorta", "08507550755"),
                PhoneBookEntry("Neova Sigorta", "4441636"),
                PhoneBookEntry("Orient Sigorta", "08502023515"),
                PhoneBookEntry("Quick Sigorta", "08507551755"),
                PhoneBookEntry("Ray Sigorta", "4444729"),
                PhoneBookEntry("Sompo Sigorta", "08502508181"),
                PhoneBookEntry("Şeker Sigorta", "4444726"),
                PhoneBookEntry("TMT Sigorta", "08502153775"),
                PhoneBookEntry("Türk Nippon Sigorta", "4448867"),
                PhoneBookEntry("Türk P&I", "08504208136"),
                PhoneBookEntry("Türkiye Sigorta", "08502022020"),
                PhoneBookEntry("Unico Sigorta", "08502222800"),
                PhoneBookEntry("Zurich Sigorta", "08502507500")
            ))
        )
      }
      else -> listOf(
          PhoneBookCategory(MivetixApp.getInstance().getString(R.string.phone_institution), listOf(
              PhoneBookEntry("İtfaiye", "110"),
              PhoneBookEntry("Ambulans", "112"),
              PhoneBookEntry("Afet ve Acil Durum (AFAD) Çağrı Merkezi", "122"),
              PhoneBookEntry("Terör İhbar Hattı", "140"),
              PhoneBookEntry("Polis", "155"),
              PhoneBookEntry("Jandarma", "156"),
              PhoneBookEntry("Sahil Güvenlik İhbar ve Talep Hattı", "158"),
              PhoneBookEntry("Orman Yangını İhbar", "177"),
              PhoneBookEntry("Doğal Gaz Kaçak", "187")
          )),
          PhoneBookCategory(MivetixApp.getInstance().getString(R.string.phone_fault), listOf(
              PhoneBookEntry("Kablo Tv Arıza Telefon", "126"),
              PhoneBookEntry("İSKİ", "185"),
              PhoneBookEntry("Elektrik Arıza Telefonu", "186"),
              PhoneBookEntry("Doğalgaz Arıza Telefonu", "187")
          )),
          PhoneBookCategory(MivetixApp.getInstance().getString(R.string.phone_complaint), listOf(
              PhoneBookEntry("BİMER", "150"),
              PhoneBookEntry("Zabıta", "153"),
              PhoneBookEntry("RTÜK", "178"),
              PhoneBookEntry("Çevre ve Şehircilik Hattı", "181"),
              PhoneBookEntry("Sigara İhbar Hattı", "184"),
              PhoneBookEntry("Maliye", "189")
          )),
          PhoneBookCategory(MivetixApp.getInstance().getString(R.string.phone_advice), listOf(
              PhoneBookEntry("Ulusal Zehir Danışma Merkezi", "114"),
              PhoneBookEntry("Posta Kodu Danışma", "119"),
              PhoneBookEntry("Kızılay Bağış ve Danışma Hattı\u00a0", "168"),
              PhoneBookEntry("Sigara Bırakma Danışma Hattı", "171"),
              PhoneBookEntry("Gıda Hattı", "174"),
              PhoneBookEntry("Tüketici Danışma Hattı", "175"),
              PhoneBookEntry("Merkezi Hekim Randevu Sistemi", "182"),
              PhoneBookEntry("Ruhsal Bunalım Danışma Hattı", "182"),
              PhoneBookEntry("Sosyal Destek Hattı-Kadın ve Sosyal Hizmetler", "183"),
              PhoneBookEntry("Sağlık Danışma Hattı", "184"),
              PhoneBookEntry("Uyuşturucu ile Mücadele Danışma ve Destek Hattı", "191")
          ))
      )
    }
  }

}
