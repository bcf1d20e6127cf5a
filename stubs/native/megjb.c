/* Stand-in for the Unipay native library megjb: UnipaySdk.init(Application) only loads it. */
