package app.base.generic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * A screen whose content is one data binding: [getDataBinding] inflates it once in onCreate and
 * [binding] reads it afterwards (the search variant screen).
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
        private set

    abstract fun getDataBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getDataBinding()
        setContentView(binding.root)
    }
}
